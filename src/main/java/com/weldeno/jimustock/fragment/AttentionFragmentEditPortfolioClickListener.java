/*
 * Opens EditPortfolioActivity with the cached portfolio list, marks the fragment as awaiting a
 * result, and closes the fragment's popup if it is showing.
 */
package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.view.View;

import com.weldeno.jimustock.activity.EditPortfolioActivity;
import com.weldeno.jimustock.utils.StockCacheManager;

class AttentionFragmentEditPortfolioClickListener implements View.OnClickListener {
    final AttentionFragment fragment;

    AttentionFragmentEditPortfolioClickListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.mainActivity, EditPortfolioActivity.class);
        // Read from StockCacheManager under portfolio.txt, the same name the portfolio save task
        // writes to, so the editor sees the last saved list.
        intent.putExtra("allList", StockCacheManager.getInstance().getFromCache(fragment.getActivity(), "portfolio.txt", "portfolio.txt"));
        // Request code 12 identifies this launch when its result comes back to the fragment.
        fragment.startActivityForResult(intent, 12);
        fragment.waitingTradeResult = true;
        // Null-checked because the popup may never have been created.
        if (fragment.popupWindow != null && fragment.popupWindow.isShowing())
            fragment.popupWindow.dismiss();
    }
}
