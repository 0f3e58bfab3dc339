/*
 * Closes the cancel confirmation dialog it was built with and does nothing else; onClick never
 * reads the adapter reference it holds.
 */
package com.weldeno.tradesdk.adapter;

import android.view.View;

import com.weldeno.commonlib.view.TwoTextDialog;

class DismissDialogListener implements View.OnClickListener {
    final Trade_JMSCustomAdapter adapter;
    final TwoTextDialog dialog;

    DismissDialogListener(Trade_JMSCustomAdapter adapter, TwoTextDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
