/*
 * Click listener that opens RecommendActivity's share popup through showSharePopup().
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class RecommendRefreshListener implements View.OnClickListener{
    final RecommendActivity activity;
    RecommendRefreshListener(RecommendActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.showSharePopup();
    }
}
