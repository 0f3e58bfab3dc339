/*
 * Background task that rebuilds the fragment's stocks list from sortedStocks when it has entries,
 * otherwise from cachedStocks, and stores the chosen list in StockCacheManager's memory cache and
 * under portfolio.txt. It then re-sorts by the current flag when stocks is non-empty and reports
 * the outcome through mHandler messages. It returns null and overrides nothing else, so any
 * follow-up work depends on those messages.
 */
package com.weldeno.jimustock.fragment;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.StockCacheManager;

class AttentionFragmentPortfolioSaveTask extends AsyncTask {
    final AttentionFragment fragment;

    AttentionFragmentPortfolioSaveTask(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Cleared first so the list ends up holding only the chosen source, never a mix of old and
        // new entries.
        fragment.stocks.clear();
        if (fragment.sortedStocks != null && fragment.sortedStocks.size() > 0) {
            fragment.stocks.addAll(fragment.sortedStocks);
            StockCacheManager.getInstance().addToMemoryCache("portfolio.txt", fragment.sortedStocks);
            StockCacheManager.saveObject(fragment.mainActivity, fragment.sortedStocks, "portfolio.txt");
        } else {
            if (fragment.cachedStocks != null && fragment.cachedStocks.size() > 0) {
                fragment.stocks.addAll(fragment.cachedStocks);
            }
            // Unlike the addAll above, this caches and saves cachedStocks even when it is null or
            // empty.
            StockCacheManager.getInstance().addToMemoryCache("portfolio.txt", fragment.cachedStocks);
            StockCacheManager.saveObject(fragment.mainActivity, fragment.cachedStocks, "portfolio.txt");
        }
        if (fragment.listview == null) {
            // Looked up from the activity when the fragment holds no reference yet.
            fragment.listview = (RecyclerView) fragment.mainActivity.findViewById(R.id.attentionv2_listview);
        }
        if (fragment.stocks != null && fragment.stocks.size() > 0)
            fragment.sortByCurrentFlag();
        else {
            // Message 110 is sent only for an empty list, in place of sorting.
            fragment.mHandler.sendEmptyMessage(110);
        }

        // Checked separately from the branch above: 113 follows a non-empty list and 112 an empty
        // one, so an empty list sends 110 then 112.
        if (fragment.stocks != null && fragment.stocks.size() > 0){
            fragment.mHandler.sendEmptyMessage(113);
        }else {
            fragment.mHandler.sendEmptyMessage(112);
        }

        return null;
    }
}
