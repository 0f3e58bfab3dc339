/*
 * Asks TraderNetWork, off the main thread, for the stock's completed entrusts; the reply reaches
 * the activity's onSuccess with code 1301, and the task returns nothing.
 */
package com.weldeno.tradesdk.trade;

import android.os.AsyncTask;

import com.weldeno.tradesdk.network.TraderNetWork;

class HistoryLoadTask extends AsyncTask {
    final PurchaseActivity activity;

    HistoryLoadTask(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        TraderNetWork traderNetWork = new TraderNetWork(this.activity);
        traderNetWork.getOneCompeltedStock(1301, this.activity.stock.symbol, 0, 3, this.activity);
        return null;
    }
}
