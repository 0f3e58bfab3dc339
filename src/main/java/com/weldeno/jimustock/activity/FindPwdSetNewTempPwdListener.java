/*
 * Calls the new-password screen's tempNewPwd on a tap, keeping the binder that created it, with
 * ButterKnife debouncing dropping rapid repeat taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdSetNewTempPwdListener extends DebouncingOnClickListener {
    final FindPwdSetNewActivity$$ViewBinder binder;
    final FindPwdSetNewActivity activity;

    FindPwdSetNewTempPwdListener(FindPwdSetNewActivity$$ViewBinder findpwdsetnewactivity$$viewbinder, FindPwdSetNewActivity findpwdsetnewactivity) {
        super();
        binder = findpwdsetnewactivity$$viewbinder;

        activity = findpwdsetnewactivity;
    }

    /**
     * The tapped view is ignored; every tap that passes the debounce runs tempNewPwd.
     */
    public void doClick(View view) {
        activity.tempNewPwd();
    }
}
