/*
 * Save button handler that passes straight to the activity's exitPage; any saving or navigation
 * happens there.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class SignatureSaveClickListener
        implements View.OnClickListener {
    final SignatureActivtiy activity;

    SignatureSaveClickListener(SignatureActivtiy paramSignatureActivtiy) {
        this.activity = paramSignatureActivtiy;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.exitPage();
    }
}
