/*
 * ButterKnife binder for AboutActivity. bind looks up each view by id in source, assigns the two
 * TextViews and the root View to the target's fields, and attaches one click listener object per
 * clickable view, each built from this binder and the target. findRequiredView fails with the
 * quoted field or method name when a view is missing, so the layout must contain every id.
 */
package com.weldeno.jimustock.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.about_checkresult = finder.castView((View) finder.findRequiredView(source, R.id.about_checkresult, "field 'about_checkresult'"), R.id.about_checkresult, "field 'about_checkresult'");
    target.about_versionname = finder.castView((View) finder.findRequiredView(source, R.id.about_versionname, "field 'about_versionname'"), R.id.about_versionname, "field 'about_versionname'");
    target.about_root = (View) finder.findRequiredView(source, R.id.about_root, "field 'about_root'");
    view = (View) finder.findRequiredView(source, R.id.about_checkup, "method 'checkupdate'");
    view.setOnClickListener(new AboutCheckUpdateListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.about_share, "method 'selectShareMethod'");
    view.setOnClickListener(new AboutShareClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.share_weibo_message, "method 'openWeibo'");
    view.setOnClickListener(new AboutOpenWeiboClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.share_web_message, "method 'openweb'");
    view.setOnClickListener(new AboutOpenWebListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.share_weixin_message, "method 'copyWeixin'");
    view.setOnClickListener(new AboutCopyWeixinListener(this, target));
  }

  /**
   * Only the three view fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.about_checkresult = null;
    target.about_versionname = null;
    target.about_root = null;
  }
}
