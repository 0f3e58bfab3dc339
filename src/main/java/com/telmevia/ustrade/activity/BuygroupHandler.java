/*
 * Routes messages for a BuygroupActivity: a message whose what equals 66666 makes the activity
 * call getprice, and any other message is dropped.
 */
package com.telmevia.ustrade.activity;

import android.os.Handler;
import android.os.Message;

class BuygroupHandler extends Handler {
    final BuygroupActivity activity;

    BuygroupHandler(BuygroupActivity buygroupactivity) {
        // The no-argument Handler constructor binds to the Looper of the creating thread, so
        // getprice runs on that thread.
        super();
        activity = buygroupactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 66666:
            activity.getprice();
            break;
        default:
            break;
        }
    }
}
