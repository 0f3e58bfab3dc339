/*
 * Item click handler for the information dynamic list that passes the raw clicked position to the
 * fragment's initItemClick. The view and id are ignored, and no header offset is applied here.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
  final InformationDynamicFragment$$ViewBinder binder;

  final InformationDynamicFragment fragment;

  ItemClickListener(InformationDynamicFragment$$ViewBinder binder,
      InformationDynamicFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.initItemClick(position);
  }
}
