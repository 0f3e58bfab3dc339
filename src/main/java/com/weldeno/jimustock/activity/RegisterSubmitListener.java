/*
 * Debounced click handler that submits registration through RegisterActivity.temp2Resigter().
 * Butter Knife's DebouncingOnClickListener drops rapid repeat taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSubmitListener extends DebouncingOnClickListener{
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;
    RegisterSubmitListener(RegisterActivity$$ViewBinder binder,RegisterActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        // The view argument is ignored.
        activity.temp2Resigter();
    }
}
