/*
 * On tap, validates the TransferGuideActivity's input and shows its confirmDialog only if
 * validation passes. A missing dialog, or one already showing, makes the tap do nothing.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class TransferGuideShowPopupListener implements View.OnClickListener {
    final TransferGuideActivity activity;

    TransferGuideShowPopupListener(TransferGuideActivity TransferGuideActivity) {
        activity = TransferGuideActivity;
    }

    @Override
    public void onClick(View paramView) {
        if (!activity.validateInput()) {
            return;
        }

        if (activity.confirmDialog == null || activity.confirmDialog.isShowing()) {
            return;
        }

        activity.confirmDialog.show();
    }
}
