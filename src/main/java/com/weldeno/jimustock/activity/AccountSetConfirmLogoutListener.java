/*
 * Confirm button of the logout dialog. It dismisses logoutDialog and then passes the activity's
 * mContext to CommonUtility.doRealLogout, with false as the second argument.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import com.weldeno.jimustock.utils.CommonUtility;

class AccountSetConfirmLogoutListener implements View.OnClickListener {
    final AccountSetActivity activity;

    AccountSetConfirmLogoutListener(AccountSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logoutDialog.dismiss();
        CommonUtility.doRealLogout(activity.mContext, false);
    }
}
