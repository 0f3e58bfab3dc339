/*
 * Click listener that finishes MarketMainActivity, whichever view was clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class MarketMainCloseListener implements View.OnClickListener{
    final MarketMainActivity activity;
    MarketMainCloseListener(MarketMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
