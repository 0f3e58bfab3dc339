/*
 * Runs the hosting About screen's openWeibo action when its bound view is tapped, with
 * ButterKnife's debouncing base class dropping rapid repeat taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutOpenWeiboClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutOpenWeiboClickListener(AboutActivity$$ViewBinder aboutactivity$$viewbinder, AboutActivity aboutactivity) {
        super();
        binder = aboutactivity$$viewbinder;

        activity = aboutactivity;
    }

    /**
     * Called by the base class after debouncing; the tapped view is ignored and the work is left
     * to the activity.
     */
    public void doClick(View view) {
        activity.openWeibo();
    }
}
