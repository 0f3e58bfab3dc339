/*
 * On click, shows the activity's typePopup at the bottom of rootLayout with no offset.
 */
package com.telmevia.ustrade.activity;

import android.view.Gravity;
import android.view.View;

class TradePopupOpenListener implements android.view.View.OnClickListener {
    final TradeActivity activity;

    TradePopupOpenListener(TradeActivity tradeactivity) {
        super();
        activity = tradeactivity;
    }

    @Override
    public void onClick(View v) {
        activity.typePopup.showAtLocation(activity.rootLayout, Gravity.BOTTOM, 0, 0);
    }
}
