/*
 * Toggles the signature confirm dialog, but only when checkSignatureNotEmpty returns true: a
 * hidden dialog is shown and a showing one is dismissed.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class SignatureDialogToggleListener
        implements View.OnClickListener {
    final SignatureActivtiy activity;

    SignatureDialogToggleListener(SignatureActivtiy paramSignatureActivtiy) {
        this.activity = paramSignatureActivtiy;
    }

    @Override
    public void onClick(View paramView) {
        // If the signature is empty or confirmDialog is null, the click does nothing.
        if (this.activity.checkSignatureNotEmpty()) {
            if ((this.activity.confirmDialog != null) && (!this.activity.confirmDialog.isShowing())) {
                this.activity.confirmDialog.show();
                return;
            }
            if ((this.activity.confirmDialog != null) && (this.activity.confirmDialog.isShowing())) {
                this.activity.confirmDialog.dismiss();
                return;
            }
        }
    }
}
