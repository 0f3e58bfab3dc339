/*
 * On confirm, starts TransferStep2Activity with the selected bank under i1 and the amount as raw,
 * unparsed text under i2, then dismisses the activity's confirmDialog.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.view.View;

class TransferGuideConfirmListener implements View.OnClickListener {

    final TransferGuideActivity activity;

    TransferGuideConfirmListener(TransferGuideActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View paramView) {

        Intent infoIntent = new Intent(activity.mContext, TransferStep2Activity.class);
        infoIntent.putExtra("i1", activity.selectedBank);
        infoIntent.putExtra("i2", activity.amountEdit.getEditableText().toString());
        activity.startActivity(infoIntent);
        activity.confirmDialog.dismiss();
    }

}
