/*
 * Opens InformationDetailActivity for a tapped notice, passing the item, the whole list and the
 * index. The activity's hasListclick flag blocks further taps while it is set.
 */
package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldeno.jimustock.activity.InformationDetailActivity;

import java.io.Serializable;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
  final IndividualShareNoticeFragment fragment;

  NoticeItemClickListener(IndividualShareNoticeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (!fragment.activity.hasListclick){
      fragment.activity.hasListclick = true;
      // Shifts the position by one for a header row: position 3 opens item 2, and a position of 0
      // or below maps to item 0.
      int i = position <= 0 ? 0 : (position - 1);
      Intent information = new Intent(fragment.getActivity(), InformationDetailActivity.class);
      information.putExtra("i1", (Serializable) fragment.informationList.get(i));
      information.putExtra("i2", fragment.informationList);
      information.putExtra("i3", i);
      fragment.startActivity(information);
    }
  }
}
