/*
 * Confirm button handler for LiketestPopupwindow: passes the wheel's last selected text and option
 * Id to whichever of the two optional receivers are set, then dismisses the popup.
 */
package com.telmevia.usopenaccount.View;

import android.view.View;

class LiketestConfirmListener implements View.OnClickListener{

    final LiketestPopupwindow popWindow;

    LiketestConfirmListener(LiketestPopupwindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        if (popWindow.selectListener != null) {
            popWindow.selectListener.selected(popWindow.selectKey, popWindow.selectedText);
        }
        if (popWindow.mapReceiver !=null){
            // Stores the option Id under mapKey, separately from the display text sent above.
            popWindow.mapReceiver.putmap(popWindow.mapKey, popWindow.selectedId);
        }
        popWindow.dismiss();
    }
}
