/*
 * Close-button click handler that finishes the quick-trade activity, with the same effect as the
 * back listener.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class QuickTradeCloseListener implements android.view.View.OnClickListener {
    final QuickTradeActivity activity;

    QuickTradeCloseListener(QuickTradeActivity quicktradeactivity) {
        super();
        activity = quicktradeactivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
