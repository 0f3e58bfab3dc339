/*
 * Item click handler for the dynamic list that passes the raw adapter position to the fragment's
 * initItemClick. The position is not adjusted for header rows, and the view and id are ignored.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.AdapterView;

class DynamicItemClickListener implements AdapterView.OnItemClickListener {
  final DynamicFragment$$ViewBinder binder;

  final DynamicFragment fragment;

  DynamicItemClickListener(DynamicFragment$$ViewBinder binder, DynamicFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.initItemClick(position);
  }
}
