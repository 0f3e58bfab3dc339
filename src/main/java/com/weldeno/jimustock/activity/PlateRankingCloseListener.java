/*
 * Click listener that finishes PlateRankingActivity, whichever view was clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class PlateRankingCloseListener implements View.OnClickListener{
    final PlateRankingActivity activity;
    PlateRankingCloseListener(PlateRankingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
