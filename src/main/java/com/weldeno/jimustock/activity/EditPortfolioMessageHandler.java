/*
 * Applies check-state moves to the portfolio list view from messages, reading the source and
 * target rows from the message's data bundle.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class EditPortfolioMessageHandler extends Handler {
    final EditPortfolioActivity activity;

    EditPortfolioMessageHandler(EditPortfolioActivity editportfolioactivity) {
        super();

        activity = editportfolioactivity;
    }

    /**
     * Only message code 10 is acted on; all others fall to the empty default.
     */
    public void handleMessage(Message message) {
        switch (message.what) {
        default:
            break;

        case 10:
            // Bundle.getInt returns 0 for a missing key, so a message without "from" or "to" moves
            // from or to row 0.
            Bundle bundle = message.getData();
            int i = bundle.getInt("from");
            int j = bundle.getInt("to");
            activity.mListView.moveCheckState(i, j);
            break;
        }
    }
}
