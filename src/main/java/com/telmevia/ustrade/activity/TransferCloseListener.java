/*
 * Closes the TransferActivity it was built with by calling finish on it when tapped.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class TransferCloseListener implements View.OnClickListener {

    final TransferActivity activity;

    TransferCloseListener(TransferActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View paramView) {
        activity.finish();
    }
}
