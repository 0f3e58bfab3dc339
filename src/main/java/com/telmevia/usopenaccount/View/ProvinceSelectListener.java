package com.telmevia.usopenaccount.View;

import android.os.Message;

/**
 * Select listener for the province column of CityPicker: a new province loads its cities into the
 * city column, from the first; then message 1 goes to the picker's handler.
 */
class ProvinceSelectListener implements ScrollerNumberPicker.OnSelectListener {
    final CityPicker picker;

    ProvinceSelectListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void endSelect(int id, String text) {
        if (text == null || text.equals("")) {
            return;
        }
        if (picker.provinceIndex != id) {
            String code = picker.citycodeUtil.getProvince_list_code().get(id);
            picker.cityPicker.setData(picker.citycodeUtil.getCity(picker.cityMap, code));
            picker.cityPicker.setDefault(0);
        }
        picker.provinceIndex = id;
        Message message = new Message();
        message.what = 1;
        picker.handler.sendMessage(message);
    }

    @Override
    public void selecting(int id, String text) {
    }
}
