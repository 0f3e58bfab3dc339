package com.telmevia.usopenaccount.View;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1, sent when a column has settled, tells the picker's listener that a choice was made.
 */
class CityPickerHandler extends Handler {
    final CityPicker picker;

    CityPickerHandler(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && picker.listener != null) {
            picker.listener.selected(true);
        }
    }
}
