/*
 * Cancel button handler for CitySelectPopWindows: closes the popup without reading the pickers or
 * calling its listener.
 */
package com.telmevia.usopenaccount.View;

import android.view.View;

class CitySelectCancelListener implements View.OnClickListener{

    final CitySelectPopWindows windows;

    CitySelectCancelListener(CitySelectPopWindows windows) {
        this.windows = windows;
    }

    @Override
    public void onClick(View v) {
        windows.dismiss();
        return;
    }
}
