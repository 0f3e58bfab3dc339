/*
 * Closes the alert activity after setting RESULT_OK (-1), so a caller waiting in onActivityResult
 * sees success rather than the default cancelled result.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class MessageAlertCloseListener
        implements View.OnClickListener {
    final MessageAlertActivity activity;

    MessageAlertCloseListener(MessageAlertActivity paramMessageAlertActivity) {
        this.activity = paramMessageAlertActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.setResult(-1);
        this.activity.finish();
    }
}
