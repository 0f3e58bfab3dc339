/*
 * Item click handler for the share news list that passes the clicked position, unchanged, to the
 * fragment's initItemClick. Both the view and the row id are ignored.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
  final IndividualShareNewsFragment$$ViewBinder binder;

  final IndividualShareNewsFragment fragment;

  NewsItemClickListener(IndividualShareNewsFragment$$ViewBinder binder,
      IndividualShareNewsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.initItemClick(position);
  }
}
