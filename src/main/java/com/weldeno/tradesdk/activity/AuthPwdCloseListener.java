/*
 * Closes the password screen on tap with the back-slide animation. The transition call follows
 * finish() so that it applies to this exit.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

import com.weldeno.tradesdk.R;

class AuthPwdCloseListener implements View.OnClickListener {
    final AuthPWDActivity activity;

    AuthPwdCloseListener(AuthPWDActivity authPWDActivity) {
        this.activity = authPWDActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
    }
}
