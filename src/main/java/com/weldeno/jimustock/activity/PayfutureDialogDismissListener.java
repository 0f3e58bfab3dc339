/*
 * Button handler inside the no-money dialog. It reaches the activity through the listener that
 * built the dialog and dismisses the shared twoTextDialog.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class PayfutureDialogDismissListener implements View.OnClickListener{
    final PayfutureNoMoneyDialogListener owner;
    PayfutureDialogDismissListener(PayfutureNoMoneyDialogListener owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View view) {
        // The dialog is dismissed, not destroyed, so the cached instance can be shown again.
        owner.activity.twoTextDialog.dismiss();
    }
}
