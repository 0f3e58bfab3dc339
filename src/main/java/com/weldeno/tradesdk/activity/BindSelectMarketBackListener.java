/*
 * Back-button handler for the market selection screen. It finishes the activity and then applies
 * the back-slide animation to that exit.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

import com.weldeno.tradesdk.R;

class BindSelectMarketBackListener implements View.OnClickListener {
    final BindSelectMarketActivity activity;

    BindSelectMarketBackListener(
            BindSelectMarketActivity bindSelectMarketActivity) {
        activity = bindSelectMarketActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
    }
}
