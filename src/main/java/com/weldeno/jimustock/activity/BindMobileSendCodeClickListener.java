/*
 * Triggers the mobile-binding screen's sendCode action when its view is tapped, with the
 * ButterKnife debouncing base class dropping quick repeated taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindMobileSendCodeClickListener extends DebouncingOnClickListener {
    final BindMobileActivity$$ViewBinder binder;
    final BindMobileActivity activity;

    BindMobileSendCodeClickListener(BindMobileActivity$$ViewBinder bindmobileactivity$$viewbinder, BindMobileActivity bindmobileactivity) {
        super();
        binder = bindmobileactivity$$viewbinder;

        activity = bindmobileactivity;
    }

    /**
     * The view argument is ignored, so repeated sends are limited only by the base class's
     * debounce.
     */
    public void doClick(View view) {
        activity.sendCode();
    }
}
