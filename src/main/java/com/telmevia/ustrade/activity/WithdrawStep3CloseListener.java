/*
 * Click handler that finishes withdrawal step three by finishing the activity passed to its
 * constructor.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class WithdrawStep3CloseListener implements android.view.View.OnClickListener {
    final WithdrawStep3Activity activity;
    WithdrawStep3CloseListener(WithdrawStep3Activity withdrawstep3activity) {
        super();
        activity = withdrawstep3activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
