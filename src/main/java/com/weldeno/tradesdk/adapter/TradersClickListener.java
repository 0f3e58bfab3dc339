/*
 * Handles a tap on a broker row: only a model whose id is 1 goes to the adapter's openWithYJB, and
 * a tap on any other id does nothing.
 */
package com.weldeno.tradesdk.adapter;

import android.view.View;

import com.weldeno.tradesdk.model.TradersModel;

class TradersClickListener implements View.OnClickListener {
    final SelectBrokerAdapter adapter;
    final TradersModel model;

    TradersClickListener(SelectBrokerAdapter adapter, TradersModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {

        if (model.id == 1) {
            adapter.openWithYJB(model);
        }
    }
}
