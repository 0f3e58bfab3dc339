/*
 * Connects IPOBuyActivity's button field to the view with id order_button: bind finds and casts
 * the required view, and unbind sets the field back to null.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

// Generated code from Butter Knife. Do not modify!
public class IPOBuyActivity$$ViewBinder<T extends IPOBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_button, "field 'button'");
    target.button = finder.castView(view, R.id.order_button, "field 'button'");
  }

  @Override public void unbind(T target) {
    target.button = null;
  }
}
