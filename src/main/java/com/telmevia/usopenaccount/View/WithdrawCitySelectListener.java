/*
 * Handles the end of a scroll on the withdraw popup's city wheel, storing the settled index in
 * cityIndex once the province wheel has a non-empty selected text.
 */
package com.telmevia.usopenaccount.View;

class WithdrawCitySelectListener implements ScrollerNumberPicker.OnSelectListener{

    final WithdrawCitySelectPopWindows windows;

    WithdrawCitySelectListener(WithdrawCitySelectPopWindows windows) {
        this.windows = windows;
    }

    @Override
    public void endSelect(int id, String text) {
        if(text==null||text.equals(""))
            return;
        // An unchanged index skips the checks and is simply stored again.
        if(windows.cityIndex!=id) {
            String curCity = windows.provincePicker.getSelectedText();
            if (curCity == null || curCity.equals("")) {
                return;
            }

            // If id is above the city list size, the city wheel is reset to its first entry.
            if (id>Integer.valueOf(windows.cityPicker.getListSize())){
                windows.cityPicker.setDefault(0);
            }

        }

        windows.cityIndex = id;
    }

    @Override
    public void selecting(int id, String text) {

    }
}
