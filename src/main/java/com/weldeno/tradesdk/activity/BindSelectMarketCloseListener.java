/*
 * Close handler for the market selection screen. Like the back handler, it finishes the activity
 * and then overrides the exit animation.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

import com.weldeno.tradesdk.R;

class BindSelectMarketCloseListener implements View.OnClickListener {
    final BindSelectMarketActivity activity;

    BindSelectMarketCloseListener(
            BindSelectMarketActivity bindSelectMarketActivity) {
        activity = bindSelectMarketActivity;
    }

    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
    }
}
