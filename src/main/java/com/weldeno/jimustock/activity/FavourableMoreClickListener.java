/*
 * Calls the favourable screen's moreClick on a tap, with the ButterKnife debouncing base class
 * filtering out rapid repeat taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavourableMoreClickListener extends DebouncingOnClickListener {
    final FavourableActivity$$ViewBinder binder;
    final FavourableActivity activity;

    FavourableMoreClickListener(FavourableActivity$$ViewBinder favourableactivity$$viewbinder, FavourableActivity favourableactivity) {
        super();
        binder = favourableactivity$$viewbinder;

        activity = favourableactivity;
    }

    /**
     * The tapped view is ignored; only taps that pass the debounce reach moreClick.
     */
    public void doClick(View view) {
        activity.moreClick();
    }
}
