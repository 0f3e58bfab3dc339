/*
 * Shows branchPopup once a bank and a province have been chosen, and otherwise toasts which of the
 * two is missing. Both choices are detected through the non-null tags of bankText and
 * provinceText, with the bank checked first.
 */
package com.telmevia.ustrade.activity;

import android.view.Gravity;
import android.view.View;

import com.telmevia.R;
import com.weldeno.commonlib.utils.ToastUtils;

class WithdrawNextClickListener implements View.OnClickListener {
    final WithdrawStep1Activity activity;

    WithdrawNextClickListener(WithdrawStep1Activity withdrawSetp1Activity) {
        activity = withdrawSetp1Activity;
    }

    @Override
    public void onClick(View paramView) {
        if (activity.bankText.getTag() == null) {
            ToastUtils.shortToast(activity.getString(R.string.fund_qxzyh), activity.mContext);
        } else if (activity.provinceText.getTag() == null) {
            ToastUtils.shortToast(activity.getString(R.string.fund_qxzss), activity.mContext);
        } else {
            // The popup is shown only when a city is selected and the popup exists. click and
            // dismis run on branchRow and arrowThree either way.
            if ((activity.selectedCity != null) && (activity.branchPopup != null)) {
                activity.branchPopup.showAtLocation(activity.rootLayout, Gravity.BOTTOM, 0, 0);
            }

            activity.click(activity.branchRow, activity.arrowThree);

            activity.dismis(activity.branchPopup, activity.branchRow, activity.arrowThree);
        }

    }

}
