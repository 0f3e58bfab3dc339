/*
 * Connects InformationDetailActivity's viewPager field to the view with id detail_viewpager: bind
 * finds and casts it, and unbind clears the field.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

// Generated code from Butter Knife. Do not modify!
public class InformationDetailActivity$$ViewBinder<T extends InformationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.detail_viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
