/*
 * Sends the find-password request through the activity's sendForgotPwd on a tap, with the
 * ButterKnife debouncing base class dropping rapid repeat taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdSendClickListener extends DebouncingOnClickListener {
    final FindPwdActivity$$ViewBinder binder;
    final FindPwdActivity activity;

    FindPwdSendClickListener(FindPwdActivity$$ViewBinder findpwdactivity$$viewbinder, FindPwdActivity findpwdactivity) {
        super();
        binder = findpwdactivity$$viewbinder;

        activity = findpwdactivity;
    }

    /**
     * Only taps that pass the debounce reach here; the view argument is ignored.
     */
    public void doClick(View view) {
        activity.sendForgotPwd();
    }
}
