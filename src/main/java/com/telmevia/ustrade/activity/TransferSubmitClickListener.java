/*
 * Tapping the view asks the TransferStep2Activity to run sendEmail; the listener adds no checks of
 * its own.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class TransferSubmitClickListener implements View.OnClickListener {
    final TransferStep2Activity activity;

    TransferSubmitClickListener(TransferStep2Activity TransferStep2Activity) {
        activity = TransferStep2Activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.sendEmail();
    }
}
