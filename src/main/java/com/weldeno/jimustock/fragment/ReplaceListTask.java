/*
 * Applies a new stock list and then reloads the view. sortedStocks is emptied first. With sortFlag
 * 1 to 4, each given stock replaces its equal entry in cachedStocks at the same index, so the
 * current order is kept. With any other flag the given list becomes cachedStocks.
 */
package com.weldeno.jimustock.fragment;

import android.os.AsyncTask;

import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

class ReplaceListTask extends AsyncTask {
    final AttentionFragment fragment;
    final ArrayList<CapitalSymbol> list;

    ReplaceListTask(AttentionFragment fragment, ArrayList<CapitalSymbol> list) {
        this.fragment = fragment;
        this.list = list;
    }

    /**
     * AsyncTask runs this on the UI thread after doInBackground, whatever the declaration order
     * here.
     */
    @Override
    protected void onPostExecute(Object o) {
        fragment.clearButtonAnimation();
        fragment.refreshLayout.setRefreshing(false);
        fragment.loadStocksAsync();
    }

    @Override
    protected Object doInBackground(Object params[]) {
        fragment.sortedStocks.clear();
        if (ComApplication.sortFlag == 1 || ComApplication.sortFlag == 2 || ComApplication.sortFlag == 3 || ComApplication.sortFlag == 4) {
            if (fragment.cachedStocks != null && fragment.cachedStocks.size() > 0) {
                for (int i = 0, size = list.size(); i < size; i++) {
                    int index = fragment.cachedStocks.indexOf(list.get(i));
                    if (index >= 0) {
                        fragment.cachedStocks.remove(index);
                        // Removing and then adding at the same index swaps in the new object
                        // without moving it. An equal entry at index 3 stays at index 3, now
                        // holding the fresh data; given stocks with no equal entry are ignored.
                        fragment.cachedStocks.add(index, list.get(i));
                    }
                }
            }
        } else {
            // Here the given list replaces cachedStocks outright, order included.
            fragment.cachedStocks = list;
        }

        return null;
    }
}
