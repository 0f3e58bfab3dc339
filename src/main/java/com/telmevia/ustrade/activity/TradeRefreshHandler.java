/*
 * Calls the activity's getprice when it receives message code 66666 and ignores every other code.
 * Because it uses the no-argument Handler constructor, it runs on the creating thread's looper.
 */
package com.telmevia.ustrade.activity;

import android.os.Handler;
import android.os.Message;

class TradeRefreshHandler extends Handler {
    final TradeActivity activity;

    TradeRefreshHandler(TradeActivity tradeactivity) {
        super();
        activity = tradeactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 66666:
                activity.getprice();
                break;
        }
    }
}
