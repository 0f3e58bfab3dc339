/*
 * Dismisses the confirm dialog first and then asks the activity to refresh its signature view, so
 * the refresh happens with the dialog already gone.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class SignatureDialogConfirmListener
        implements View.OnClickListener {
    final SignatureActivtiy activity;

    SignatureDialogConfirmListener(SignatureActivtiy paramSignatureActivtiy) {
        this.activity = paramSignatureActivtiy;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.confirmDialog.dismiss();
        this.activity.refreshSignatureView();
    }
}
