/*
 * Makes the favourable screen's iview visible again whenever the popup window it watches is
 * dismissed.
 */
package com.weldeno.jimustock.activity;

import android.view.View;
import android.widget.PopupWindow;

class FavourablePopupDismissListener implements PopupWindow.OnDismissListener {
    final FavourableActivity activity;

    FavourablePopupDismissListener(FavourableActivity favourableactivity) {
        super();

        activity = favourableactivity;
    }

    /**
     * Runs for every dismissal, so any way of closing the popup restores iview.
     */
    public void onDismiss() {
        activity.iview.setVisibility(View.VISIBLE);
    }
}
