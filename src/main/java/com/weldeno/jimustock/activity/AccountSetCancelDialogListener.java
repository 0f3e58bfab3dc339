/*
 * Cancel button of the logout confirmation dialog. It only dismisses logoutDialog, and the user
 * stays signed in.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class AccountSetCancelDialogListener implements View.OnClickListener {
    final AccountSetActivity activity;

    AccountSetCancelDialogListener(AccountSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logoutDialog.dismiss();
    }
}
