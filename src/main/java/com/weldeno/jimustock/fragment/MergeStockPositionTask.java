/*
 * Rebuilds the sorted list from a position response. The server list becomes sortedStocks, and
 * each stock in pendingStocks that it lacks is appended at the end in pending order. Appending
 * happens only when cachedStocks is non-empty. On the UI thread the button animation and refresh
 * indicator then stop and the list reloads.
 */
package com.weldeno.jimustock.fragment;

import android.os.AsyncTask;

import com.weldeno.jimustock.model.PositionStockResponse;

class MergeStockPositionTask extends AsyncTask {
    final AttentionFragment fragment;
    final PositionStockResponse response;

    MergeStockPositionTask(AttentionFragment fragment, PositionStockResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Object params[]) {
        // Assigned by reference, so appending below also changes response.StockPosition.
        fragment.sortedStocks = response.StockPosition;

        if (fragment.cachedStocks != null && fragment.cachedStocks.size() > 0) {
            if (fragment.pendingStocks.size() > 0) {
                for (int i = 0, size = fragment.pendingStocks.size();
                     i < size;
                     i++) {
                    // Matching uses CapitalSymbol.equals through indexOf, so a pending stock
                    // already in the server list is not added twice.
                    int index = fragment.sortedStocks.indexOf(fragment.pendingStocks.get(i));

                    if (index < 0) {
                        fragment.sortedStocks.add(fragment.pendingStocks.get(i));
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        fragment.clearButtonAnimation();
        fragment.refreshLayout.setRefreshing(false);
        fragment.loadStocksAsync();
    }
}
