package com.telmevia.ustrade.activity;

import android.content.DialogInterface;

class TradeDismissListener implements android.content.DialogInterface.OnDismissListener {
    final TradeActivity activity;

    TradeDismissListener(TradeActivity tradeactivity) {
        super();
        activity = tradeactivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissing the dialog finishes the screen while the balance is still not loaded.
        if (activity.isBalanceLoading)
            activity.finish();
    }
}
