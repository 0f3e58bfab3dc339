/*
 * Restores the TransferGuideActivity's bank row and arrow after the bank popup closes, reaching
 * the activity through the TransferGuideOpenListener that created it. The colors reverse the
 * highlight: in white style the row goes from C4 back to C1, otherwise from C1 back to C4. The
 * arrow returns to its non_arrow image.
 */
package com.telmevia.ustrade.activity;

import android.widget.PopupWindow;

import com.telmevia.R;
import com.weldeno.commonlib.utils.SPUtility;

class TransferGuidePopupDismissListener implements PopupWindow.OnDismissListener {

    final TransferGuideOpenListener activity;

    TransferGuidePopupDismissListener(TransferGuideOpenListener paramTransferGuideOpenListener) {
        activity = paramTransferGuideOpenListener;
    }

    @Override
    public void onDismiss() {
        // popupwindow 关闭后，row 恢复初始颜色
        if (SPUtility.getBoolean2SP(activity.activity, "isWhiteStyle")) {
            activity.activity.bankRow.setBackgroundColor(activity.activity.getResources().getColor(R.color.C1));
            activity.activity.arrowView.setImageResource(R.drawable.non_arrow_white);
        } else {
            activity.activity.bankRow.setBackgroundColor(activity.activity.getResources().getColor(R.color.C4));
            activity.activity.arrowView.setImageResource(R.drawable.non_arrow_black);
        }
    }
}
