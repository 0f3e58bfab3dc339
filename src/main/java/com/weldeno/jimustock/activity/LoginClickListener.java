/*
 * Click listener that closes LoginActivity through its finishWithAnimation() method. The view
 * argument is ignored.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener{
    final LoginActivity activity;
    LoginClickListener(LoginActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnimation();
    }
}
