/*
 * Binds ShowIndexActivity's single list view to its layout id, failing with the given description
 * if the view is absent, and clears it again in unbind.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class ShowIndexActivity$$ViewBinder<T extends ShowIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_show_index, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_show_index, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
