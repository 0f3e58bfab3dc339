/*
 * Calls the new-password screen's sendCode on a tap, with the ButterKnife debouncing base class
 * dropping quick repeat taps before they reach the activity.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdSetNewSendCodeListener extends DebouncingOnClickListener {
    final FindPwdSetNewActivity$$ViewBinder binder;
    final FindPwdSetNewActivity activity;

    FindPwdSetNewSendCodeListener(FindPwdSetNewActivity$$ViewBinder findpwdsetnewactivity$$viewbinder, FindPwdSetNewActivity findpwdsetnewactivity) {
        super();
        binder = findpwdsetnewactivity$$viewbinder;

        activity = findpwdsetnewactivity;
    }

    /**
     * Only debounced taps arrive, which limits double sends from rapid tapping.
     */
    public void doClick(View view) {
        activity.sendCode();
    }
}
