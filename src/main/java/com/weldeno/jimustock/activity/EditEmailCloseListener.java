/*
 * Finishes the email editing screen whenever the attached view is clicked, without debouncing.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class EditEmailCloseListener implements android.view.View.OnClickListener {
    final EditEmailActivity activity;

    EditEmailCloseListener(EditEmailActivity editemailactivity) {
        super();

        activity = editemailactivity;
    }

    /**
     * The view argument is not used.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
