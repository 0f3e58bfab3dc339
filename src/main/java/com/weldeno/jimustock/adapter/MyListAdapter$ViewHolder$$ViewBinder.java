/*
 * ButterKnife view binder for MyListAdapter.ViewHolder: bind finds the required R.id.title view in
 * the source and stores it in the TextView field name, and unbind clears that field.
 */
package com.weldeno.jimustock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class MyListAdapter$ViewHolder$$ViewBinder<T extends MyListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent; it does not
    // leave a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.title, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
