package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Refresh button handler for the landscape screen; the debouncing base drops rapid repeat taps, so
 * a burst refreshes once.
 */
class DetailsAttentionLandRefreshClickListener extends DebouncingOnClickListener {
    final DetailsAttentionLandActivity$$ViewBinder binder;
    final DetailsAttentionLandActivity activity;

    DetailsAttentionLandRefreshClickListener(DetailsAttentionLandActivity$$ViewBinder detailsattentionlandactivity$$viewbinder, DetailsAttentionLandActivity detailsattentionlandactivity) {
        super();
        binder = detailsattentionlandactivity$$viewbinder;

        activity = detailsattentionlandactivity;
    }

    public void doClick(View view) {
        activity.refreshData();
    }
}
