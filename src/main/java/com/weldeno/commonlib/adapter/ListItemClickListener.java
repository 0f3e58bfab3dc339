/*
 * Marks the tapped row as the adapter's single selection, asks the list to redraw its radio
 * buttons, then reports the row's text and position to any listener.
 */
package com.weldeno.commonlib.adapter;

import android.view.View;

class ListItemClickListener implements View.OnClickListener {
	final ListViewAdapter adapter;
	final int		position;

	ListItemClickListener(ListViewAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
		if(adapter.listener!=null){
			adapter.listener.selected(adapter.items.get(position),position);
		}
	}

}
