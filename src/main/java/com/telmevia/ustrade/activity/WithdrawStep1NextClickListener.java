/*
 * Guards the region picker. With no bank chosen it shows a toast and stops. Otherwise it shows the
 * city popup, or reloads branch data when the popup or the province list is not ready yet.
 */
package com.telmevia.ustrade.activity;

import android.view.Gravity;
import android.view.View;

import com.telmevia.R;
import com.weldeno.commonlib.utils.ToastUtils;

class WithdrawStep1NextClickListener implements android.view.View.OnClickListener {
    final WithdrawStep1Activity activity;

    WithdrawStep1NextClickListener(WithdrawStep1Activity withdrawstep1activity) {
        super();
        activity = withdrawstep1activity;
    }

    @Override
    public void onClick(View v) {
        // The bank selection listener sets this tag, so null means no bank has been chosen.
        if (activity.bankText.getTag() == null) {
            ToastUtils.shortToast(activity.getString(R.string.fund_qxzyh), activity.mContext);
            return;
        }
        if (activity.cityPopup == null || activity.provinces == null || activity.provinces.size() <= 0) {
            activity.reloadBranches();
        } else {
            activity.cityPopup.showAtLocation(activity.rootLayout, Gravity.BOTTOM, 0, 0);
        }
        // The row and arrow updates run in both branches, even when branch data is being reloaded
        // instead of the popup being shown.
        activity.click(activity.provinceRow, activity.arrowTwo);
        activity.dismis(activity.cityPopup, activity.provinceRow, activity.arrowTwo);
    }
}
