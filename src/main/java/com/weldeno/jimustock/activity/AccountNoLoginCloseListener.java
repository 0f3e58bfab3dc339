/*
 * Closes the account screen shown when the user is not logged in. finish runs first, and
 * overridePendingTransition follows it at once so the search_in_back/search_out pair replaces the
 * default exit animation.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import com.weldeno.jimustock.R;

class AccountNoLoginCloseListener implements View.OnClickListener {
    final AccountNoLoginActivity activity;

    AccountNoLoginCloseListener(AccountNoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
    }
}
