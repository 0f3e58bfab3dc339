/*
 * Close handler that finishes the account settings screen with the default transition and saves
 * nothing.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class AccountSetCloseListener implements View.OnClickListener {
    final AccountSetActivity activity;

    AccountSetCloseListener(AccountSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
