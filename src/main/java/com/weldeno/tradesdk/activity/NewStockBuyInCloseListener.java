/*
 * Click handler that finishes the new-stock buy screen with the default transition.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class NewStockBuyInCloseListener implements View.OnClickListener {
    final NewStockBuyInActivity activity;

    NewStockBuyInCloseListener(NewStockBuyInActivity newStockBuyInActivity) {
        activity = newStockBuyInActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
