package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls toSearch on tap; the debouncing base class drops rapid repeat taps.
 */
class MainSearchClickListener extends DebouncingOnClickListener{
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;
    MainSearchClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.toSearch();
    }
}
