/*
 * Handles a tap on a transfer option of TransferActivity and routes by transferType: 1 opens
 * TransferGuideActivity, and 2 calls openWithdraw.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.view.View;

class TransferStepClickListener implements View.OnClickListener {
    final TransferActivity activity;

    TransferStepClickListener(TransferActivity TransferActivity) {
        activity = TransferActivity;
    }

    @Override
    public void onClick(View paramView) {
        // hasListclick makes the tap one-shot. It is set before routing, even for other
        // transferType values, and this listener never clears it.
        if (activity.hasListclick)
            return;

        activity.hasListclick = true;

        switch (activity.transferType) {
        case 1: // 跳转到下一页
            activity.startActivity(new Intent(activity.mContext, TransferGuideActivity.class));
            break;
        case 2:
            activity.openWithdraw();
            break;

        default:
            break;
        }

    }
}
