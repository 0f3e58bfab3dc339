/*
 * Click listener that finishes RecommendActivity, whichever view was clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class RecommendCloseListener implements View.OnClickListener{
    final RecommendActivity activity;
    RecommendCloseListener(RecommendActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
