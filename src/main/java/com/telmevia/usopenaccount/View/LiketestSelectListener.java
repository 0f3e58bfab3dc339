/*
 * Tracks the wheel selection of LiketestPopupwindow, writing the chosen text and the matching
 * option's Id back into the popup for the confirm button to read.
 */
package com.telmevia.usopenaccount.View;

import android.util.Log;

import com.telmevia.usopenaccount.model.LikeTestModel;

import java.util.List;

class LiketestSelectListener extends WheelView.OnWheelViewListener {

    final LiketestPopupwindow popWindow;

    final List items;

    LiketestSelectListener(LiketestPopupwindow popupwindow, List items) {
        this.popWindow = popupwindow;
        this.items = items;
    }

    @Override
    public void onSelected(int selectedIndex, String s) {
        Log.d("like1111", "selectedIndex: " + selectedIndex + ", item: " + s);
        popWindow.selectedText = s;

        // The wheel index is reduced by one before the lookup, so index 1 maps to items.get(0);
        // each item must be a LikeTestModel.OptionsEntity or the cast throws.
        popWindow.selectedId = ((LikeTestModel.OptionsEntity)items.get(selectedIndex-1)).Id;

    }
}
