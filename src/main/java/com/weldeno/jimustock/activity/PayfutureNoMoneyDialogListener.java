/*
 * Shows a one-button "no more money" dialog on PayfutureActivity.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.jimustock.R;

class PayfutureNoMoneyDialogListener implements View.OnClickListener{
    final PayfutureActivity activity;
    PayfutureNoMoneyDialogListener(PayfutureActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built once and cached on the activity, so later clicks reuse it and only
        // call show() again.
        if (activity.twoTextDialog == null) {
            activity.twoTextDialog = new TwoTextDialog(activity);
            activity.twoTextDialog.setFirstText(activity.getResources().getString(R.string.nomoremoney));
            // Its single "i know" button dismisses the dialog through
            // PayfutureDialogDismissListener.
            activity.twoTextDialog.setShowOneButton(activity.getString(R.string.i_know), new PayfutureDialogDismissListener(this));
        }
        activity.twoTextDialog.show();
    }
}
