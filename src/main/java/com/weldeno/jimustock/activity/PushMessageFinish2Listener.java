/*
 * Debounced click handler that calls PushMessageActivity.finishMself2(). Butter Knife's
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageFinish2Listener extends DebouncingOnClickListener{
    final PushMessageActivity$$ViewBinder binder;
    final PushMessageActivity activity;
    PushMessageFinish2Listener(PushMessageActivity$$ViewBinder binder,PushMessageActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        // The view argument is ignored.
        activity.finishMself2();
    }
}
