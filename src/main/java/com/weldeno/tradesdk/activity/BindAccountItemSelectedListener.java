/*
 * Tracks the broker picked in the bind-account list by storing it in activity.selectedTrader.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;
import android.widget.AdapterView;

import com.weldeno.tradesdk.model.TradersModel;

class BindAccountItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final BindAccountActivity activity;

    BindAccountItemSelectedListener(BindAccountActivity bindAccountActivity) {
        this.activity = bindAccountActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is used directly as an index into activity.traders, so the
        // adapter's items must stay in the same order as that list.
        activity.selectedTrader = (TradersModel) activity.traders.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
