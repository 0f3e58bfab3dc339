/*
 * A click listener that dismisses the pop-up window it was built with, on a click of any view it
 * is set on.
 */
package com.weldeno.commonlib.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the pop-up on click.
 */
class PopupDismissListener implements View.OnClickListener {
    final PopupWindow popupWindow;

    PopupDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
