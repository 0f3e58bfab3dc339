/*
 * Sends the order button to buyStock when the activity's tradeType is 1 and to sellStock for any
 * other value.
 */
package com.weldeno.tradesdk.trade;

import android.view.View;

class TradeClickListener implements View.OnClickListener {
    final PurchaseActivity activity;

    TradeClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.tradeType == 1) {
            this.activity.buyStock();
        } else {
            this.activity.sellStock();
        }

    }
}
