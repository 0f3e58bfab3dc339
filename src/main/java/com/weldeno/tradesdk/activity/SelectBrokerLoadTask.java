/*
 * Background task that calls traderNetwork.getTraders with 1000 and the activity off the main
 * thread, and returns null.
 */
package com.weldeno.tradesdk.activity;

import android.os.AsyncTask;

class SelectBrokerLoadTask extends AsyncTask {
    final SelectBrokerActivity activity;

    SelectBrokerLoadTask(SelectBrokerActivity selectBrokerActivity) {
        activity = selectBrokerActivity;
    }

    protected Object doInBackground(Object[] params) {
        activity.traderNetwork.getTraders(1000, activity);
        return null;
    }
}
