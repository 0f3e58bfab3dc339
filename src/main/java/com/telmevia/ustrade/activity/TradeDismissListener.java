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
        // Dismissing the dialog finishes the screen only when finishOnDismiss is set.
        if (activity.finishOnDismiss)
            activity.finish();
    }
}
