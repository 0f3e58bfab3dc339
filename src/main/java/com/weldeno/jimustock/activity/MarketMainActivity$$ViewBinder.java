/*
 * Connects MarketMainActivity's tab indicator and view pager to the inflated layout by id, failing
 * if either view is missing. unbind nulls both fields so the activity stops holding the views.
 */
package com.weldeno.jimustock.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;
import com.weldeno.commonlib.view.weight.JimustockViewPagerIndicator;

public class MarketMainActivity$$ViewBinder<T extends MarketMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
  }
}
