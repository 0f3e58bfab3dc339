/*
 * Closes the password editing screen by finishing its activity when the attached view is clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class EditPasswordCloseListener implements android.view.View.OnClickListener {
    final EditPasswordActivity activity;

    EditPasswordCloseListener(EditPasswordActivity editpasswordactivity) {
        super();

        activity = editpasswordactivity;
    }

    /**
     * Finishes regardless of which view was clicked.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
