/*
 * Click handler that finishes the transfer screen with the default transition.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class TransferAccountsCloseListener implements View.OnClickListener {
    final TransferAccountsActivity activity;

    TransferAccountsCloseListener(TransferAccountsActivity transferAccountsActivity) {
        this.activity = transferAccountsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
