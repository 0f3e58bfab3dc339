/*
 * Loads the saved watchlist into the fragment. On a worker thread it reads the portfolio through
 * StockCacheManager, falling back to readObject when the cache yields an empty list. It then
 * copies the result into stocks and puts stocks into the memory cache. On the UI thread, a stored
 * username leads to a positions request; without one, it shows the empty placeholder or fetches
 * quotes for the cached stocks.
 */
package com.weldeno.jimustock.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;

import java.util.ArrayList;

class LoadPortfolioTask extends AsyncTask {
    final AttentionFragment fragment;

    LoadPortfolioTask(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object params[]) {
        fragment.cachedStocks = (ArrayList) StockCacheManager.getInstance().getFromCache(fragment.mainActivity, "portfolio.txt", "portfolio.txt");

        fragment.stocks.clear();
        if (fragment.cachedStocks != null) {
            // Only an empty, non-null cache result triggers the readObject fallback. A null result
            // leaves stocks empty.
            if (fragment.cachedStocks.size() == 0) {
                fragment.cachedStocks = (ArrayList) StockCacheManager.readObject(fragment.mainActivity, "portfolio.txt");
            }
            if (fragment.cachedStocks != null) {
                fragment.stocks.addAll(fragment.cachedStocks);
            }
        }

        // With no adapter yet, message 111 goes to mHandler. Otherwise stocks are re-sorted by the
        // current flag on this worker thread, and that sort is skipped when mHandler is null.
        if (fragment.adapter == null) {
            fragment.mHandler.sendEmptyMessage(111);
        } else if (fragment.mHandler != null) {
            fragment.sortByCurrentFlag();
        }

        StockCacheManager.getInstance().addToMemoryCache("portfolio.txt", fragment.stocks);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        if (fragment.stocks != null && fragment.stocks.size() > 0) {
            fragment.flagButtonIsShow(true);
        }
        // A stored username selects the server path: positions are requested with code 1801 while
        // the refresh indicator shows.
        if (!TextUtils.isEmpty(SPUtility.getString2SP(fragment.getActivity(), "username"))) {
            fragment.refreshLayout.setRefreshing(true);
            fragment.requestPositionStocks(1801, true);
        } else {
            // Without a username, server-ordered positions from earlier are dropped.
            if (fragment.sortedStocks != null) {
                fragment.sortedStocks.clear();
            }
            // With nothing cached, the code shows the empty placeholder, hides the flag button and
            // bottom logo, stops refreshing and calls setThreadIsUpdate(true).
            if (fragment.cachedStocks == null || fragment.cachedStocks.size() == 0) {
                fragment.emptyAdd.setVisibility(View.VISIBLE);
                fragment.hideBottomLogo();
                fragment.flagButtonIsShow(false);
                fragment.refreshLayout.setRefreshing(false);
                fragment.setThreadIsUpdate(true);
            } else {
                // Otherwise quotes for the cached stocks are fetched with code 1204, and the
                // refresh indicator shows meanwhile.
                fragment.refreshLayout.setRefreshing(true);
                fragment.emptyAdd.setVisibility(View.GONE);
                fragment.updateSymbols(1204, fragment.cachedStocks);
            }
        }
    }
}
