/*
 * Debounced click handler for the login screen's password control. It calls
 * LoginActivity.changePWDStatus(), and Butter Knife's debouncing drops rapid repeat clicks.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPasswordToggleListener extends DebouncingOnClickListener{
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;
    LoginPasswordToggleListener(LoginActivity$$ViewBinder binder,LoginActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        // The view argument is ignored.
        activity.changePWDStatus();
    }
}
