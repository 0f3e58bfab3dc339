/*
 * Toggles the bind dialog: it shows the dialog if hidden and dismisses it if showing. It does
 * nothing when the dialog has not been created.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class WithdrawStep3DialogToggleListener implements android.view.View.OnClickListener {
    final WithdrawStep3Activity activity;
    WithdrawStep3DialogToggleListener(WithdrawStep3Activity withdrawstep3activity) {
        super();
        activity = withdrawstep3activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bindDialog != null && !activity.bindDialog.isShowing())
            activity.bindDialog.show();
        else if (activity.bindDialog != null)
            activity.bindDialog.dismiss();
    }
}
