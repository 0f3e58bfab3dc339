/*
 * Click handler whose only action is to finish AccountPersonalizedActivity, so the previous screen
 * comes back with the platform's default transition.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class AccountPersonalizedCloseListener implements View.OnClickListener {
    final AccountPersonalizedActivity activity;

    AccountPersonalizedCloseListener(AccountPersonalizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
