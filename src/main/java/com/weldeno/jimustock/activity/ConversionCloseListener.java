/*
 * Finishes the conversion screen whenever the view this listener is attached to is clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class ConversionCloseListener implements android.view.View.OnClickListener {
    final ConversionActivity activity;

    ConversionCloseListener(ConversionActivity conversionactivity) {
        super();

        activity = conversionactivity;
    }

    /**
     * The click is not debounced, but a second finish on a finishing activity has no further
     * effect.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
