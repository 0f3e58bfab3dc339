/*
 * Dismisses the details screen's buy dialog when a view inside it is clicked, leaving the activity
 * itself open.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class DetailsAttentionDismissBuyDialogListener implements android.view.View.OnClickListener {
    final DetailsAttentionActivity activity;

    DetailsAttentionDismissBuyDialogListener(DetailsAttentionActivity detailsattentionactivity) {
        super();

        activity = detailsattentionactivity;
    }

    /**
     * buyDialog is read at click time, so it must already be assigned when the click arrives.
     */
    public void onClick(View view) {
        activity.buyDialog.dismiss();
    }
}
