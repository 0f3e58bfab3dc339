/*
 * Finishes the TransferStep2Activity it holds when the attached view is tapped.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class TransferStep2CloseListener implements View.OnClickListener {
    final TransferStep2Activity activity;

    TransferStep2CloseListener(TransferStep2Activity TransferStep2Activity) {
        activity = TransferStep2Activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.finish();
    }
}
