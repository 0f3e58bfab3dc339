/*
 * Restores whichever row and arrow it was built with after a withdrawal popup closes. The style is
 * read from the isWhiteStyle preference on each dismissal. White style gives the row
 * line_color_white and the non_arrow_white image; otherwise the row gets C4 and non_arrow_black.
 */
package com.telmevia.ustrade.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.telmevia.R;
import com.weldeno.commonlib.utils.SPUtility;

class WithdrawPopupDismissListener implements PopupWindow.OnDismissListener {

    final WithdrawStep1Activity activity;
    final View backgroundView;
    final ImageView arrowImage;

    WithdrawPopupDismissListener(WithdrawStep1Activity activity1, View row, ImageView arrow) {
        activity = activity1;
        backgroundView = row;
        arrowImage = arrow;
    }

    @Override
    public void onDismiss() {
        if (SPUtility.getBoolean2SP(activity, "isWhiteStyle")) {
            backgroundView.setBackgroundColor(activity.getResources().getColor(R.color.line_color_white));
            arrowImage.setImageResource(R.drawable.non_arrow_white);
        } else {
            backgroundView.setBackgroundColor(activity.getResources().getColor(R.color.C4));
            arrowImage.setImageResource(R.drawable.non_arrow_black);
        }
    }

}
