/*
 * Saves an image of a TransferStep2Activity's scroll view and hands it to sendMediaImage, toasting
 * when that reports success. The capture height is summed from the info views plus a dip2px
 * margin, and the margin depends on whether the bank note has a path.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

import com.telmevia.R;
import com.weldeno.commonlib.utils.BitMapUtils;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.FileUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;

class ScreenshotClickListener implements View.OnClickListener {

    final TransferStep2Activity activity;

    ScreenshotClickListener(TransferStep2Activity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View paramView) {
        int shootHeight = 0;

        // A blank path adds moreText's height and dip2px(80); otherwise moreText is left out and
        // dip2px(40) is added. For infoText 200 and infoLayout 600 pixels with a path set, the
        // height is 800 plus dip2px(40).
        if (StringUtil.isBlank(activity.bankNote.path)) {
            shootHeight = activity.infoText.getHeight() + activity.infoLayout.getHeight()
                    + activity.moreText.getHeight() + DeviceUtil.dip2px(80f, activity.mContext);
        } else {
            shootHeight = activity.infoText.getHeight() + activity.infoLayout.getHeight()
                    + DeviceUtil.dip2px(40f, activity.mContext);
        }

        // The file is named after the note, and topLayout's height is passed alongside the summed
        // height.
        String filePath = FileUtility.shootViewGroup(activity.scrollView, activity.mContext, activity.bankNote.name + "_shoot.jpg",
                activity.topLayout.getHeight(), shootHeight);

        boolean result = BitMapUtils.sendMediaImage(activity.mContext, filePath);

        // A false result shows nothing.
        if (result) {
            ToastUtils.shortToast(activity.getString(R.string.fund_ybcdbdxc), activity.mContext);
        }

    }
}
