/*
 * Debounced click handler that calls PushMessageActivity.finishMself(). Butter Knife's base class
 * filters rapid repeat taps before doClick is reached.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageFinishListener extends DebouncingOnClickListener{
    final PushMessageActivity$$ViewBinder binder;
    final PushMessageActivity activity;
    PushMessageFinishListener(PushMessageActivity$$ViewBinder binder, PushMessageActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        // The view argument is ignored.
        activity.finishMself();
    }
}
