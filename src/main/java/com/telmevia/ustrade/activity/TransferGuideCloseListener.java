/*
 * Finishes the TransferGuideActivity it holds when the view it is attached to is tapped.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class TransferGuideCloseListener implements View.OnClickListener {
    final TransferGuideActivity activity;

    TransferGuideCloseListener(TransferGuideActivity TransferGuideActivity) {
        activity = TransferGuideActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.finish();
    }

}
