/*
 * Butter Knife binder for DetailsAttentionActivity: bind finds the required detail ViewPager by id
 * and stores it in the target's viewPager field, and unbind clears that field again.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldeno.jimustock.R;

public class DetailsAttentionActivity$$ViewBinder<T extends com.weldeno.jimustock.activity.DetailsAttentionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.detail_viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
