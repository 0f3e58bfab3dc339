/*
 * Confirm button handler for CitySelectPopWindows: copies the picker's area and city into the
 * window's text fields, reports them, then closes the popup.
 */
package com.telmevia.usopenaccount.View;

import android.view.View;

class CitySelectConfirmListener implements View.OnClickListener{

    final CitySelectPopWindows windows;

    CitySelectConfirmListener(CitySelectPopWindows windows) {
        this.windows = windows;
    }

    @Override
    public void onClick(View v) {

        windows.secondText = windows.cityPicker.getCity_Area();
        windows.firstText = windows.cityPicker.getCity_city();

        if (windows.listener!=null){
            // The area is passed first, then the city.
            windows.listener.selected(windows.secondText,windows.firstText);
        }
        windows.dismiss();
    }
}
