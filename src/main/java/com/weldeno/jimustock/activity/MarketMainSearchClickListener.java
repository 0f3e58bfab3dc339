/*
 * Opens SearchStockActivity from the market screen with the search_in/search_in_back transition.
 * The market screen is not finished, so it stays beneath the search screen.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;

import com.weldeno.jimustock.R;

class MarketMainSearchClickListener implements View.OnClickListener{
    final MarketMainActivity activity;
    MarketMainSearchClickListener(MarketMainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext, SearchStockActivity.class);
        activity.startActivity(intent);
        // Must follow startActivity so that this launch uses these animations.
        activity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
    }
}
