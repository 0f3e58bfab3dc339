/*
 * Cancel handler for the signature confirm dialog; it only dismisses the dialog and leaves the
 * drawn signature untouched.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class SignatureDialogDismissListener
        implements View.OnClickListener {
    final SignatureActivtiy activity;

    SignatureDialogDismissListener(SignatureActivtiy paramSignatureActivtiy) {
        this.activity = paramSignatureActivtiy;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.confirmDialog.dismiss();
    }
}
