/*
 * Finishes the IPO buy screen whenever the attached view is clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class IPOBuyCloseListener implements android.view.View.OnClickListener {
    final IPOBuyActivity activity;

    IPOBuyCloseListener(IPOBuyActivity ipobuyactivity) {
        super();

        activity = ipobuyactivity;
    }

    /**
     * The clicked view is not used.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
