/*
 * Shows the confirmation dialog only when validateSelection passes and the dialog exists and is
 * not already showing. validateSelection runs first on every click, before the dialog is checked.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class WithdrawStep1PopupOpenListener implements android.view.View.OnClickListener {
    final WithdrawStep1Activity activity;

    WithdrawStep1PopupOpenListener(WithdrawStep1Activity withdrawstep1activity) {
        super();
        activity = withdrawstep1activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateSelection() && activity.confirmDialog != null && !activity.confirmDialog.isShowing()) {
            activity.confirmDialog.show();
        }
    }
}
