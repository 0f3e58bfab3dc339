/*
 * Closes the IPO buy screen and replaces the default exit animation with the app's search
 * animations.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import com.weldeno.jimustock.R;

class IPOBuyCloseWithAnimListener implements android.view.View.OnClickListener {
    final IPOBuyActivity activity;

    IPOBuyCloseWithAnimListener(IPOBuyActivity ipobuyactivity) {
        super();

        activity = ipobuyactivity;
    }

    /**
     * overridePendingTransition must follow finish directly for the custom animations to apply to
     * this exit.
     */
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
    }
}
