/*
 * Opens SearchStockActivity from the plate ranking screen with the search_in/search_in_back
 * transition. The ranking screen is left open beneath it.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;

import com.weldeno.jimustock.R;

class PlateRankingSearchClickListener implements View.OnClickListener{
    final PlateRankingActivity activity;
    PlateRankingSearchClickListener(PlateRankingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext, SearchStockActivity.class);
        activity.startActivity(intent);
        // Applies to the launch just started, so it must come after startActivity.
        activity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
    }
}
