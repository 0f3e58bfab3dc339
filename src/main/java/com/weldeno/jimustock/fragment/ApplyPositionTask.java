/*
 * Runs after a position response arrives. On a worker thread it makes the server's stock list the
 * fragment's sortedStocks and inserts each locally cached stock that list lacks. On the UI thread
 * it then either sends those missing stocks to updateSymbols and
 * portfolioNetWork.addAllLocalportfolio, or just reloads the list. It reads and changes the
 * fragment's sortedStocks, cachedStocks, pendingStocks and errorCount in place, and the other
 * tasks in this package share these fields.
 */
package com.weldeno.jimustock.fragment;

import android.os.AsyncTask;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.jimustock.model.PositionStockResponse;

class ApplyPositionTask extends AsyncTask {
    final AttentionFragment fragment;
    final PositionStockResponse response;

    ApplyPositionTask(AttentionFragment fragment, PositionStockResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Object params[]) {
        int positionNum = -1;
        // The response's list is assigned by reference, so the insertions below also change
        // response.StockPosition.
        fragment.sortedStocks = response.StockPosition;

        if (fragment.sortedStocks != null) {
            int size = fragment.sortedStocks.size();
            // positionNum ends as the index of the last entry with IsPosition set, or -1 if there
            // is none.
            for (int i = 0; i < size; i++) {
                if (fragment.sortedStocks.get(i).IsPosition) {
                    positionNum = i;
                }
            }
        }
        // The merge runs only while errorCount is zero. PrunePortfolioTask increments errorCount,
        // and while it is nonzero pendingStocks is left untouched here.
        if (fragment.errorCount == 0) {
            fragment.pendingStocks.clear();

            if (fragment.cachedStocks != null && fragment.cachedStocks.size() > 0) {
                if (fragment.sortedStocks != null && fragment.sortedStocks.size() > 0) {
                    // Walking cachedStocks backwards and inserting each missing stock at the same
                    // slot keeps the cached order. With cached [A, B] and positionNum 1, B goes to
                    // index 2, then A goes to index 2, so the list reads A, B after the held
                    // entries. Adding at index 0 of pendingStocks keeps that order there too.
                    for (int i = fragment.cachedStocks.size() - 1;
                         i >= 0; i--) {
                        CapitalSymbol symbol = fragment.cachedStocks.get(i);

                        // indexOf matches entries with CapitalSymbol.equals, not by identity.
                        int index = fragment.sortedStocks.indexOf(symbol);
                        if (index < 0) {
                            // Inserted right after the last held position. When positionNum is -1,
                            // inserted at the top.
                            fragment.sortedStocks.add(positionNum + 1, symbol);
                            fragment.pendingStocks.add(0, symbol);
                        }
                    }
                } else {
                    // When the server list is null or empty, every cached stock counts as missing.
                    fragment.pendingStocks.addAll(fragment.cachedStocks);
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        // A nonempty pendingStocks means some cached stocks were absent from the server list.
        // Otherwise only a reload is needed.
        if (fragment.pendingStocks.size() > 0) {
            fragment.updateSymbols(1204, fragment.pendingStocks);
            fragment.portfolioNetWork.addAllLocalportfolio(1205, fragment.pendingStocks, fragment);
        } else {
            fragment.loadStocksAsync();
        }
    }
}
