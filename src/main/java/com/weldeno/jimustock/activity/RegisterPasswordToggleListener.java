/*
 * Debounced click handler that calls RegisterActivity.changePWDStatus() to change the password
 * status on the register screen. Butter Knife filters rapid repeat taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterPasswordToggleListener extends DebouncingOnClickListener{
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterPasswordToggleListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view argument is ignored.
        activity.changePWDStatus();
    }
}
