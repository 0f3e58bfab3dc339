/*
 * One instance per row ties the row's symbol to its views and acts as both the click handler and
 * the callback of its own request. When logged in, a click shows the spinner in place of the
 * button, and onSuccess or Failure restore it before any toast. Every successful path ends in
 * removed(), which takes the symbol out of the adapter's portfolio set, raises the app-wide
 * refresh flag, shows the warning-style toast and redraws the list.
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
 * Removes the row's symbol from the watch-list: on the server when logged in (request 1202, a
 * non-empty list back means it failed), else from the local portfolio.
 */
class DeleteStockClickListener implements View.OnClickListener, JMSNetworkCallBack {
    final SearchStockAdapter adapter;
    final SearchStockAdapter.ViewHolder holder;
    final CapitalSymbol symbol;

    DeleteStockClickListener(SearchStockAdapter adapter, SearchStockAdapter.ViewHolder holder, CapitalSymbol symbol) {
        this.adapter = adapter;
        this.holder = holder;
        this.symbol = symbol;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(SPUtility.getString2SP(adapter.context, "username"))) {
            holder.addPortfolioView.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            // The delete request takes a list, so the single symbol is wrapped in a one-item list.
            ArrayList<CapitalSymbol> symbols = new ArrayList<>();
            symbols.add(symbol);
            adapter.netWork.deletePortfolio(1202, symbols, this);
        } else if (adapter.cacheManager.remonveOneSymbolFromCache(adapter.context, symbol)) {
            removed();
        } else {
            failed();
        }
    }

    private void removed() {
        adapter.portfolioSymbols.remove(symbol);
        JimuStockApp.refreshPortfolio = true;
        ToastUtils.showShort(adapter.context, R.drawable.toast_symbol_warn, adapter.context.getString(R.string.del_ok));
        adapter.notifyDataSetChanged();
    }

    private void failed() {
        ToastUtils.showShort(adapter.context, R.drawable.toast_symbol_cancle, adapter.context.getString(R.string.del_failed));
    }

    @Override
    public void onSuccess(int id, Object obj) {
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.addPortfolioView.setVisibility(View.VISIBLE);
        // The reply is cast to a list; a null or empty list counts as accepted, and a non-empty
        // one as refused.
        ArrayList<?> refused = (ArrayList<?>) obj;
        if (refused != null && refused.size() > 0) {
            failed();
        } else {
            // The local cache is brought into step with the server's removal; its return value is
            // ignored.
            adapter.cacheManager.remonveOneSymbolFromCache(adapter.context, symbol);
            removed();
        }
    }

    @Override
    public void Failure(int id, Object obj) {
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.addPortfolioView.setVisibility(View.VISIBLE);
        failed();
    }
}
