/*
 * Click handler that passes the tap to the activity's checkPwd and keeps no state except the
 * activity reference.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class AuthPwdCheckListener implements View.OnClickListener {
    final AuthPWDActivity activity;

    AuthPwdCheckListener(AuthPWDActivity authPWDActivity) {
        activity = authPWDActivity;
    }

    public void onClick(View view){
        activity.checkPwd();
    }
}
