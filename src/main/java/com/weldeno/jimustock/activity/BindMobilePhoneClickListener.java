/*
 * Starts the mobile-binding screen's bindPhone action on a tap, keeping the view binder that
 * created it and the target activity.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindMobilePhoneClickListener extends DebouncingOnClickListener {
    final BindMobileActivity$$ViewBinder binder;
    final BindMobileActivity activity;

    BindMobilePhoneClickListener(BindMobileActivity$$ViewBinder bindmobileactivity$$viewbinder, BindMobileActivity bindmobileactivity) {
        super();
        binder = bindmobileactivity$$viewbinder;

        activity = bindmobileactivity;
    }

    /**
     * Taps that get past the ButterKnife debounce reach this method, which passes straight to
     * bindPhone.
     */
    public void doClick(View view) {
        activity.bindPhone();
    }
}
