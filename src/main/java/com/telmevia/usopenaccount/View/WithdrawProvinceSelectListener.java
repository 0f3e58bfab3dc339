/*
 * Keeps the withdraw popup's city wheel in step with its province wheel. When a scroll settles on
 * a new province, it reloads the cities for that province and resets the city wheel to its first
 * entry.
 */
package com.telmevia.usopenaccount.View;

class WithdrawProvinceSelectListener implements ScrollerNumberPicker.OnSelectListener{

    final WithdrawCitySelectPopWindows windows;

    WithdrawProvinceSelectListener(WithdrawCitySelectPopWindows windows) {
        this.windows = windows;
    }

    @Override
    public void endSelect(int id, String text) {
        if(text==null||text.equals(""))
            return;
        // Skipped when the city wheel shows no text; in that case provinceIndex is left unchanged.
        if(windows.provinceIndex!=id) {
            String curCity = windows.cityPicker.getSelectedText();
            if (curCity == null || curCity.equals("")) {
                return;
            }
            windows.cityPicker.setData(windows.citycodeUtil.getCity(windows.provinces.get(id)));
            windows.cityPicker.setDefault(0);
            if (id > Integer.valueOf(windows.provincePicker.getListSize())) {
                windows.provincePicker.setDefault(0);
            }
        }

        windows.provinceIndex = id;
    }



    @Override
    public void selecting(int id, String text) {

    }
}
