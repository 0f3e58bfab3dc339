/*
 * One instance per row ties the row's symbol to its views and acts as both the click handler and
 * the callback of its own request. When logged in, a click swaps the add button for the spinner,
 * and onSuccess or Failure swap them back before any toast. Every successful path ends in added(),
 * which grows the adapter's portfolio set, raises the app-wide refresh flag and redraws the list.
 */
package com.weldeno.jimustock.adapter;

import android.text.TextUtils;
import android.view.View;

import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.utils.SPUtility;

import java.util.ArrayList;

/**
 * Adds the row's symbol to the watch-list: on the server when logged in (request 1201, a
 * non-empty list back means it failed), else in the local portfolio. The row shows a spinner
 * while the server answers.
 */
class AddStockClickListener implements View.OnClickListener, JMSNetworkCallBack {
    final SearchStockAdapter adapter;
    final SearchStockAdapter.ViewHolder holder;
    final CapitalSymbol symbol;

    AddStockClickListener(SearchStockAdapter adapter, SearchStockAdapter.ViewHolder holder, CapitalSymbol symbol) {
        this.adapter = adapter;
        this.holder = holder;
        this.symbol = symbol;
    }

    @Override
    public void onClick(View v) {
        // Logged in means a non-empty stored "username"; an empty or missing value takes the
        // local-cache path, where the cache call's boolean picks the toast.
        if (!TextUtils.isEmpty(SPUtility.getString2SP(adapter.context, "username"))) {
            holder.addPortfolioView.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            adapter.netWork.addPortfolio(1201, symbol, this);
        } else if (adapter.cacheManager.addOneSymbolFromCache(adapter.context, symbol)) {
            added();
        } else {
            failed();
        }
    }

    private void added() {
        adapter.portfolioSymbols.add(symbol);
        JimuStockApp.refreshPortfolio = true;
        ToastUtils.showShort(adapter.context, R.drawable.toast_symbol_ok, adapter.context.getString(R.string.add_ok));
        adapter.notifyDataSetChanged();
    }

    private void failed() {
        ToastUtils.showShort(adapter.context, R.drawable.toast_symbol_cancle, adapter.context.getString(R.string.add_failed));
    }

    @Override
    public void onSuccess(int id, Object obj) {
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.addPortfolioView.setVisibility(View.VISIBLE);
        // The reply is cast to a list; a null or empty list counts as accepted.
        ArrayList<?> refused = (ArrayList<?>) obj;
        if (refused != null && refused.size() > 0) {
            failed();
        } else {
            // The server accepted, so the local cache is updated as well to stay in step with it;
            // its return value is ignored here.
            adapter.cacheManager.addOneSymbolFromCache(adapter.context, symbol);
            added();
        }
    }

    @Override
    public void Failure(int id, Object obj) {
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.addPortfolioView.setVisibility(View.VISIBLE);
        failed();
    }
}
