/*
 * Sends the conversion screen's submit action on a tap, holding both the binder that created it
 * and the activity it calls.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConversionSubmitClickListener extends DebouncingOnClickListener {
    final ConversionActivity$$ViewBinder binder;
    final ConversionActivity activity;

    ConversionSubmitClickListener(ConversionActivity$$ViewBinder conversionactivity$$viewbinder, ConversionActivity conversionactivity) {
        super();
        binder = conversionactivity$$viewbinder;

        activity = conversionactivity;
    }

    /**
     * Only taps that pass the ButterKnife debounce get here, which guards submit against quick
     * double taps.
     */
    public void doClick(View view) {
        activity.submit();
    }
}
