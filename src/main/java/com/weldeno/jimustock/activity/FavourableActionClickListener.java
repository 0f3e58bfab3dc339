/*
 * Hides the favourable screen's popup window with its animation when the attached view is clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class FavourableActionClickListener implements android.view.View.OnClickListener {
    final FavourableActivity activity;

    FavourableActionClickListener(FavourableActivity favourableactivity) {
        super();

        activity = favourableactivity;
    }

    /**
     * The animated hide is left to the activity.
     */
    public void onClick(View view) {
        activity.hidePopupWindowAnimated();
    }
}
