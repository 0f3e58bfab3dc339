/*
 * Click handler that finishes withdrawal step one by finishing the activity passed to its
 * constructor.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class WithdrawStep1CloseListener implements android.view.View.OnClickListener {
    final WithdrawStep1Activity activity;

    WithdrawStep1CloseListener(WithdrawStep1Activity withdrawstep1activity) {
        super();
        activity = withdrawstep1activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
