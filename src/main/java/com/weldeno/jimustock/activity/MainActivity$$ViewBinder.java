/*
 * Connects MainActivity's fields and click handlers to its inflated layout. bind finds each
 * required view by id, casts it into the matching field, and attaches click listeners to the head
 * icon and the search icon. unbind nulls the three fields so the activity stops holding the views.
 */
package com.weldeno.jimustock.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weldeno.commonlib.view.weight.MainViewPagerIndicatorV2;
import com.weldeno.jimustock.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main2_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.main2_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.main2_indecator, "field 'indicatorV2'");
    target.indicatorV2 = finder.castView(view, R.id.main2_indecator, "field 'indicatorV2'");
    // One lookup serves the head icon twice: it fills iv_head and it gets the account click
    // listener.
    view = finder.findRequiredView(source, R.id.main2_headicon, "field 'iv_head' and method 'toLoginOrAccount'");
    target.iv_head = finder.castView(view, R.id.main2_headicon, "field 'iv_head'");
    view.setOnClickListener(
      new MainAccountClickListener(this, target)
    );
    // The search icon is looked up only to attach its listener, so no field keeps it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.main2_searchicon, "method 'toSearch'");
    view.setOnClickListener(
      new MainSearchClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicatorV2 = null;
    target.iv_head = null;
  }
}
