/*
 * Click handler that finishes withdrawal step two by finishing the activity passed to its
 * constructor.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class WithdrawStep2CloseListener implements android.view.View.OnClickListener {
    final WithdrawStep2Activity activity;
    WithdrawStep2CloseListener(WithdrawStep2Activity withdrawstep2activity) {
        super();
        activity = withdrawstep2activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
