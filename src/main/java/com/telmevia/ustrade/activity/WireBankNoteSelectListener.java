/*
 * Receives a picked position and makes that entry of bankNotes the activity's selectedBank,
 * showing its name in bankNameText.
 */
package com.telmevia.ustrade.activity;

import com.telmevia.usopenaccount.View.InterfaceString;
import com.telmevia.ustrade.model.WireBankNote;

class WireBankNoteSelectListener implements InterfaceString {

    final TransferGuideActivity activity;

    WireBankNoteSelectListener(TransferGuideActivity activity1) {
        activity = activity1;
    }

    @Override
    public void selected(int position, String value) {
        // The position is clamped into the list: with three notes, 5 becomes 2 and -1 becomes 0.
        // The value string is not used.
        if (position >= activity.bankNotes.size()) {
            position = activity.bankNotes.size() - 1;
        }

        if (position <= 0) {
            position = 0;
        }

        activity.selectedBank = (WireBankNote) activity.bankNotes.get(position);
        activity.bankNameText.setText(activity.selectedBank.name);

    }
}
