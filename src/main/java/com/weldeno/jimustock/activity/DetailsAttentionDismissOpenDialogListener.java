/*
 * Closes the details screen's open dialog on click, reading the dialog field from the activity
 * each time it fires.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class DetailsAttentionDismissOpenDialogListener implements android.view.View.OnClickListener {
    final DetailsAttentionActivity activity;

    DetailsAttentionDismissOpenDialogListener(DetailsAttentionActivity detailsattentionactivity) {
        super();

        activity = detailsattentionactivity;
    }

    /**
     * Only the dialog goes away; the activity stays in the foreground.
     */
    public void onClick(View view) {
        activity.opendialog.dismiss();
    }
}
