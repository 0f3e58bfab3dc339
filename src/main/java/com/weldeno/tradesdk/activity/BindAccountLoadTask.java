/*
 * Background task that calls traderNetWork.getTraders with 1000 and the activity off the main
 * thread, and returns null.
 */
package com.weldeno.tradesdk.activity;

import android.os.AsyncTask;

class BindAccountLoadTask extends AsyncTask {
    final BindAccountActivity activity;

    BindAccountLoadTask(BindAccountActivity bindAccountActivity) {
        activity = bindAccountActivity;
    }

    protected Object doInBackground(Object[] params) {
        activity.traderNetWork.getTraders(1000, activity);
        return null;
    }
}
