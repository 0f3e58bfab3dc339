/*
 * Reacts when the city wheel settles after a scroll. It records the settled index in
 * picker.cityIndex, then sends a message with what 1 to picker.handler so the owning picker can
 * act on the new choice.
 */
package com.telmevia.usopenaccount.View;

import android.os.Message;

class CityPickerSelectListener implements ScrollerNumberPicker.OnSelectListener{

    final CityPicker picker;

    CityPickerSelectListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void endSelect(int id, String text) {
        if(text.equals("")||text==null)
            return;
        // Only a changed index runs these checks; an unchanged id goes straight to storing and
        // messaging.
        if(picker.cityIndex!=id) {
            String curCity = picker.provincePicker.getSelectedText();
            if (curCity == null || curCity.equals("")) {
                return;
            }

            if (id>Integer.valueOf(picker.cityPicker.getListSize())){
                picker.cityPicker.setDefault(0);
            }

        }

        picker.cityIndex = id;

        Message message = new Message();
        message.what = 1;

        picker.handler.sendMessage(message);
    }



    @Override
    public void selecting(int id, String text) {

    }

}
