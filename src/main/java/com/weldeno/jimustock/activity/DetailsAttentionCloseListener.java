/*
 * Closes the attention details screen by finishing its activity when the attached view is clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class DetailsAttentionCloseListener implements View.OnClickListener {
    final DetailsAttentionActivity activity;

    DetailsAttentionCloseListener(DetailsAttentionActivity detailsattentionactivity) {
        super();

        activity = detailsattentionactivity;
    }

    /**
     * The clicked view plays no part, so any view sharing this listener closes the screen.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
