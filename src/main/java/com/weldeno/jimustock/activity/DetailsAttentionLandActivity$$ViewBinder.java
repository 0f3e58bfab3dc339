/*
 * Butter Knife binder for the landscape chart screen: bind fills the indicator, viewPager and
 * iv_refresh fields from required views. A tap on the refresh icon calls refreshData through a
 * debounced listener, and unbind nulls the three fields.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldeno.jimustock.R;

public class DetailsAttentionLandActivity$$ViewBinder<T extends com.weldeno.jimustock.activity.DetailsAttentionLandActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // A missing refresh view fails with a message naming both the field and the refreshData
    // method.
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'refreshData'");
    target.iv_refresh = finder.castView(view, R.id.iv_refresh, "field 'iv_refresh'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.refreshData();
        }
      });
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
    target.iv_refresh = null;
  }
}
