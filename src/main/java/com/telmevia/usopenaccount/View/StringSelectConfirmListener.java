/*
 * Confirm handler for StringSelectPopWindows: if a listener is set, it receives the position from
 * getP and the item at that position; then the popup closes.
 */
package com.telmevia.usopenaccount.View;

import android.view.View;

class StringSelectConfirmListener implements View.OnClickListener{

    final StringSelectPopWindows windows;

    StringSelectConfirmListener(StringSelectPopWindows windows) {
        this.windows = windows;
    }

    @Override
    public void onClick(View v) {
        if (windows.listener != null) {

            windows.listener.selected(windows.getP(),windows.items.get(windows.getP()));
        }
        windows.dismiss();
    }
}
