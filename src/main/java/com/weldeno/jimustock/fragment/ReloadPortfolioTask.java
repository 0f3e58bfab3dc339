/*
 * Resets the watchlist to the locally cached portfolio. On a worker thread it reloads cachedStocks
 * through StockCacheManager, rebuilds stocks from it and clears sortedStocks. On the UI thread it
 * resets the sort flag to 0, updates the sort icon and the adapter, and shows or hides the empty
 * placeholder, flag button and bottom logo depending on whether any stocks remain.
 */
package com.weldeno.jimustock.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.weldeno.commonlib.ComApplication;
import com.weldeno.jimustock.utils.StockCacheManager;

import java.util.ArrayList;

class ReloadPortfolioTask extends AsyncTask {
    final AttentionFragment fragment;

    ReloadPortfolioTask(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object params[]) {
        fragment.cachedStocks = (ArrayList) StockCacheManager.getInstance().getFromCache(fragment.mainActivity, "portfolio.txt", "portfolio.txt");

        fragment.stocks.clear();
        // Clearing sortedStocks drops any server-ordered list.
        if (fragment.sortedStocks != null) {
            fragment.sortedStocks.clear();
        }
        if (fragment.cachedStocks != null) {
            fragment.stocks.addAll(fragment.cachedStocks);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        // sortFlag is a static on ComApplication, so this reset also changes the branch taken by
        // the sortFlag checks in ReplaceListTask and UpdateSortedListTask.
        ComApplication.sortFlag = 0;
        fragment.topView.setSortStatusdrawable(ComApplication.sortFlag);
        fragment.adapter.updateAdapterDatas(fragment.stocks);

        if (fragment.stocks == null || fragment.stocks.size() == 0) {
            fragment.emptyAdd.setVisibility(View.VISIBLE);
            fragment.flagButtonIsShow(false);
            fragment.hideBottomLogo();
        } else {
            fragment.emptyAdd.setVisibility(View.GONE);
            fragment.flagButtonIsShow(true);
            fragment.updateBottomLogoVisibility();
        }
    }
}
