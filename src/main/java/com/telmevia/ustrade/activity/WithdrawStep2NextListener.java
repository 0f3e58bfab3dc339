/*
 * Moves on to withdrawal step three only when validateInput succeeds, passing the activity's
 * branch under the extra key i1. A failed check leaves the screen as it is.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.view.View;

class WithdrawStep2NextListener implements android.view.View.OnClickListener {
    final WithdrawStep2Activity activity;
    WithdrawStep2NextListener(WithdrawStep2Activity withdrawstep2activity) {
        super();
        activity = withdrawstep2activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            Intent intent = new Intent(activity.mContext, WithdrawStep3Activity.class);
            intent.putExtra("i1", activity.branch);
            activity.startActivity(intent);
        }
    }
}
