/*
 * Debounced click handler that opens the agreement through RegisterActivity.seeAgreement(). Butter
 * Knife's DebouncingOnClickListener drops rapid repeat taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterAgreementListener extends DebouncingOnClickListener{
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;
    RegisterAgreementListener(RegisterActivity$$ViewBinder binder,RegisterActivity activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        // The view argument is ignored.
        activity.seeAgreement();
    }
}
