/*
 * Opens the recommend screen from the favourable screen and then closes its popup window.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;

class FavourableRecommendClickListener implements android.view.View.OnClickListener {
    final FavourableActivity activity;

    FavourableRecommendClickListener(FavourableActivity favourableactivity) {
        super();

        activity = favourableactivity;
    }

    /**
     * The intent is built from mContext rather than the activity itself, then the popup is
     * dismissed.
     */
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.mContext, RecommendActivity.class));
        activity.dismissPopupWindow();
    }
}
