/*
 * Merges incoming stock data into the fragment's lists, then reloads the view and calls
 * setThreadIsUpdate(true). If sortedStocks has entries, each incoming stock replaces its equal
 * entry there in place. Otherwise, with sortFlag 1 to 4 and no stored username, equal entries in
 * cachedStocks are replaced in place. In every other case the incoming list becomes cachedStocks.
 * A null or empty list changes nothing, but the reload still happens.
 */
package com.weldeno.jimustock.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.jimustock.utils.SPUtility;

import java.util.ArrayList;

class UpdateSortedListTask extends AsyncTask {
    final AttentionFragment fragment;
    final Object o;

    UpdateSortedListTask(AttentionFragment fragment, Object o) {
        this.fragment = fragment;
        this.o = o;
    }

    @Override
    protected void onPostExecute(Object o) {
        fragment.loadStocksAsync();
        fragment.setThreadIsUpdate(true);
    }

    @Override
    protected Object doInBackground(Object params[]) {
        ArrayList<CapitalSymbol> list = (ArrayList<CapitalSymbol>) o;
        if (list != null && list.size() > 0) {
            if (fragment.sortedStocks != null && fragment.sortedStocks.size() > 0) {
                for (int i = 0, size = list.size(); i < size; i++) {
                    int index = fragment.sortedStocks.indexOf(list.get(i));
                    if (index >= 0) {
                        fragment.sortedStocks.remove(index);
                        // Removing and then adding at the same index keeps each entry's position;
                        // incoming stocks not already present are not added.
                        fragment.sortedStocks.add(index, list.get(i));
                    }
                }
            } else if ((ComApplication.sortFlag == 1 || ComApplication.sortFlag == 2 || ComApplication.sortFlag == 3 || ComApplication.sortFlag == 4)
                    && TextUtils.isEmpty(SPUtility.getString2SP(fragment.getActivity(), "username"))) {
                // This in-place path keeps the user's current sort order for the cached list.
                if (fragment.cachedStocks != null && fragment.cachedStocks.size() > 0) {
                    for (int i = 0, size = list.size(); i < size; i++) {
                        int index = fragment.cachedStocks.indexOf(list.get(i));
                        if (index >= 0) {
                            fragment.cachedStocks.remove(index);
                            fragment.cachedStocks.add(index, list.get(i));
                        }
                    }
                }
            } else {
                // The incoming list replaces cachedStocks outright, adopting its order and
                // dropping entries it lacks.
                fragment.cachedStocks = list;
            }
        }

        return null;
    }
}
