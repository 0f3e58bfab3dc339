/*
 * Calls the new-password screen's changeStatus on a tap, keeping the binder that created it, with
 * rapid repeat taps filtered by the ButterKnife debouncing base class.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdSetNewChangeStatusListener extends DebouncingOnClickListener {
    final FindPwdSetNewActivity$$ViewBinder binder;
    final FindPwdSetNewActivity activity;

    FindPwdSetNewChangeStatusListener(FindPwdSetNewActivity$$ViewBinder findpwdsetnewactivity$$viewbinder, FindPwdSetNewActivity findpwdsetnewactivity) {
        super();
        binder = findpwdsetnewactivity$$viewbinder;

        activity = findpwdsetnewactivity;
    }

    /**
     * Runs once for each debounced tap; the tapped view is ignored.
     */
    public void doClick(View view) {
        activity.changeStatus();
    }
}
