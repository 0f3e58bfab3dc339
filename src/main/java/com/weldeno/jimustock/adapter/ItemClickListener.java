package com.weldeno.jimustock.adapter;

import android.view.View;

/**
 * Passes a tap on a row to the adapter's item-click listener, with the row's position.
 */
class ItemClickListener implements View.OnClickListener {
    final RecylerBaseAdapter<?> adapter;
    final int position;

    ItemClickListener(RecylerBaseAdapter<?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClickListener.onItemClick(position);
    }
}
