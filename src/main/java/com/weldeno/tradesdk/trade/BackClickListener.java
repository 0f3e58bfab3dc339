/*
 * Closes the purchase screen when the title bar's left view is tapped, as wired in initListener.
 */
package com.weldeno.tradesdk.trade;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PurchaseActivity activity;

    BackClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
