/*
 * Back-button click handler that simply finishes the quick-trade activity it was constructed with.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class QuickTradeBackListener implements android.view.View.OnClickListener {
    final QuickTradeActivity activity;

    QuickTradeBackListener(QuickTradeActivity quicktradeactivity) {
        super();
        activity = quicktradeactivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
