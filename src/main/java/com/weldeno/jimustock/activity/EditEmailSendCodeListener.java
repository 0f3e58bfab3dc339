/*
 * Starts sending a mail code from the email editing screen, showing the submit button's loading
 * state before the network request is made.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import com.weldeno.commonlib.ComApplication;

class EditEmailSendCodeListener implements android.view.View.OnClickListener {
    final EditEmailActivity activity;

    EditEmailSendCodeListener(EditEmailActivity editemailactivity) {
        super();

        activity = editemailactivity;
    }

    /**
     * Passes request code 1318, the activity, the code field's current text and the first account
     * id; the text is read at click time.
     */
    public void onClick(View view) {
        activity.submitButton.showLoading();
        activity.messageNetWork.sendNEWMailCode(1318, activity, activity.codeEditText.getText().toString(), ComApplication.getFirstAccountId());
    }
}
