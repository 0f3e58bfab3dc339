/*
 * Closes the apply-buy screen when tapped and plays the back slide. overridePendingTransition has
 * to come after finish() so that it applies to this exit.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

import com.weldeno.tradesdk.R;

class ApplyBuyCloseListener implements View.OnClickListener {
    final ApplyBuyActivity activity;

    ApplyBuyCloseListener(ApplyBuyActivity applyBuyActivity) {
        activity = applyBuyActivity;
    }

    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
    }
}
