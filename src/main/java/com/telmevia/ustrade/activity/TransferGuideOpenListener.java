/*
 * Opens the bank picker of a TransferGuideActivity. It first highlights the bank row and arrow for
 * the current isWhiteStyle preference. It then asks the activity to loadBankList when no popup
 * exists yet. Otherwise it shows the existing popup at the bottom of the screen, with a dismiss
 * listener that restores the row.
 */
package com.telmevia.ustrade.activity;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;

import com.telmevia.R;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ViewUtil;

class TransferGuideOpenListener implements View.OnClickListener {

    final TransferGuideActivity activity;

    TransferGuideOpenListener(TransferGuideActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View paramView) {
        activity.amountEdit.clearFocus();

        // 显示popupwindow时，row的背景色应变为 常亮的颜色。背景色取决于白天、夜间模式
        if (SPUtility.getBoolean2SP(activity, "isWhiteStyle")) {
            activity.bankRow.setBackgroundColor(activity.getResources().getColor(R.color.C4));
            activity.arrowView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.arrow_white));
        } else {
            activity.bankRow.setBackgroundColor(activity.getResources().getColor(R.color.C1));
            activity.arrowView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.arrow_black));
        }

        // On the loading path this click shows no popup and attaches no dismiss listener.
        if (activity.bankPopup == null) {
            // 读取资源
            activity.loadBankList();
        } else {
            ViewUtil.hideSoftKeyboard(activity);
            activity.bankPopup.showAtLocation(activity.topLayout, Gravity.BOTTOM, 0, 0);
            // A fresh TransferGuidePopupDismissListener is attached on each showing. It reaches
            // the activity through this listener's activity field.
            activity.bankPopup.setOnDismissListener(new TransferGuidePopupDismissListener(this));
        }
    }

}
