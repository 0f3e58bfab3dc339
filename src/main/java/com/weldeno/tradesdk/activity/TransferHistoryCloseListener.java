/*
 * Click handler that finishes the transfer history screen with the default transition.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class TransferHistoryCloseListener implements View.OnClickListener {
    final TransferHistoryActivity activity;

    TransferHistoryCloseListener(TransferHistoryActivity transferHistoryActivity) {
        activity = transferHistoryActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
