/*
 * Editor action handler for FcTestView's text field that claims the Enter key and leaves every
 * other action to default handling.
 */
package com.telmevia.usopenaccount.View;

import android.view.KeyEvent;
import android.widget.TextView;

class FcTestEditorActionListener implements TextView.OnEditorActionListener {

    final FcTestView view;

    FcTestEditorActionListener(FcTestView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
//监听确定键
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
         // Returning true marks the Enter key event as handled, so the TextView does no further
         // processing of it.
         return true;
            }else {
            return false;
        }
    }
}
