/*
 * Dismisses the bind dialog on click. Unlike the toggle listener, it expects bindDialog to exist
 * already.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class WithdrawStep3DismissListener implements android.view.View.OnClickListener {
    final WithdrawStep3Activity activity;
    WithdrawStep3DismissListener(WithdrawStep3Activity withdrawstep3activity) {
        super();
        activity = withdrawstep3activity;
    }

    @Override
    public void onClick(View v) {
        activity.bindDialog.dismiss();
    }
}
