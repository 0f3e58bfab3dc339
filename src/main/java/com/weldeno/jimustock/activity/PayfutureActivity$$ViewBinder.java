/*
 * Connects the activity's debt_history field to its layout view: bind looks up the required view
 * by id and casts it into the field, and unbind sets the field back to null.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class PayfutureActivity$$ViewBinder<T extends PayfutureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.debt_history, "field 'debt_history'");
    target.debt_history = finder.castView(view, R.id.debt_history, "field 'debt_history'");
  }

  @Override public void unbind(T target) {
    target.debt_history = null;
  }
}
