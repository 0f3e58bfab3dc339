/*
 * Empties the signature pad: it calls clear(false), resets the gesture path as well, then
 * invalidate() asks for a redraw so the blank pad shows at once.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class SignatureClearListener
        implements View.OnClickListener {
    final SignatureActivtiy activity;

    SignatureClearListener(SignatureActivtiy paramSignatureActivtiy) {
        this.activity = paramSignatureActivtiy;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.signatureView.clear(false);
        this.activity.signatureView.getGesturePath().reset();
        this.activity.signatureView.invalidate();
    }
}
