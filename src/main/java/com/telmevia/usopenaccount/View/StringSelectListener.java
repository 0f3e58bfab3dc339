/*
 * Records each wheel selection index in StringSelectPopWindows.selectedIndex and ignores the item
 * text.
 */
package com.telmevia.usopenaccount.View;

class StringSelectListener extends WheelView.OnWheelViewListener {

    final StringSelectPopWindows windows;

    StringSelectListener(StringSelectPopWindows windows) {
        this.windows = windows;
    }


    @Override
    public void onSelected(int selectedIndex, String item) {
        windows.selectedIndex = selectedIndex;
    }

}
