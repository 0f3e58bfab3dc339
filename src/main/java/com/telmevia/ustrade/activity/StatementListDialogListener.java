/*
 * Shows a one-button notice dialog with the text given at construction. The dialog is stored on
 * the activity rather than in this listener.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

import com.telmevia.R;
import com.weldeno.commonlib.view.TwoTextDialog;

class StatementListDialogListener implements android.view.View.OnClickListener {
    final String text;
    final StatementListActivity activity;

    StatementListDialogListener(StatementListActivity statementlistactivity, String s) {
        super();
        activity = statementlistactivity;
        text = s;
    }

    @Override
    public void onClick(View v1) {
        // Only the first click builds and configures the dialog. Later clicks, from this or any
        // listener sharing the activity, skip setup and just show the existing one.
        if (activity.dialog == null) {
            activity.dialog = new TwoTextDialog(activity);
            activity.dialog.setFirstText(text);
            // The single button closes the dialog through StatementListDialogDismissListener.
            activity.dialog.setShowOneButton(activity.getString(R.string.i_know), new StatementListDialogDismissListener(this));
        }
        activity.dialog.show();
    }
}
