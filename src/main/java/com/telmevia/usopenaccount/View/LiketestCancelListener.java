/*
 * Cancel button handler for LiketestPopupwindow: closes it without notifying selectListener or
 * mapReceiver.
 */
package com.telmevia.usopenaccount.View;

import android.view.View;

class LiketestCancelListener implements View.OnClickListener{

    final LiketestPopupwindow popWindow;

    LiketestCancelListener(LiketestPopupwindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        popWindow.dismiss();
        return;
    }
}
