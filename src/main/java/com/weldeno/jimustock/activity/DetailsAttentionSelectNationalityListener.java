/*
 * Opens the nationality selection screen on a click and then dismisses the details screen's open
 * dialog, so the dialog is gone once the user returns.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;

import com.telmevia.usopenaccount.activity.SelectNationalityActivity;

class DetailsAttentionSelectNationalityListener implements View.OnClickListener {
    final DetailsAttentionActivity activity;

    DetailsAttentionSelectNationalityListener(DetailsAttentionActivity detailsattentionactivity) {
        super();

        activity = detailsattentionactivity;
    }

    /**
     * The new screen is started before the dialog is dismissed; the dialog field must be set when
     * the click arrives.
     */
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SelectNationalityActivity.class));
        activity.opendialog.dismiss();
    }
}
