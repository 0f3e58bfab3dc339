/*
 * Cancel button handler for StringSelectPopWindows: closes the popup without calling its listener.
 */
package com.telmevia.usopenaccount.View;

import android.view.View;

class StringSelectCancelListener implements View.OnClickListener{

    final StringSelectPopWindows windows;

    StringSelectCancelListener(StringSelectPopWindows windows) {
        this.windows = windows;
    }

    @Override
    public void onClick(View v) {
        windows.dismiss();
        return;
    }
}
