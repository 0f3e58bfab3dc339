/*
 * Debounced click handler that starts a login attempt by calling LoginActivity.temptoLogin().
 * Butter Knife's base class filters out rapid repeat taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginTemptoLoginListener extends DebouncingOnClickListener{
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;
    LoginTemptoLoginListener(LoginActivity$$ViewBinder binder,LoginActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        // The view argument is ignored.
        activity.temptoLogin();
    }
}
