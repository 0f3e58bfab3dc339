/*
 * Runs the About screen's selectShareMethod action on a tap, with rapid repeat taps filtered out
 * by the ButterKnife debouncing base class.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutShareClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutShareClickListener(AboutActivity$$ViewBinder aboutactivity$$viewbinder, AboutActivity aboutactivity) {
        super();
        binder = aboutactivity$$viewbinder;

        activity = aboutactivity;
    }

    /**
     * The tapped view is not used; the base class calls this only for taps that pass its debounce.
     */
    public void doClick(View view) {
        activity.selectShareMethod();
    }
}
