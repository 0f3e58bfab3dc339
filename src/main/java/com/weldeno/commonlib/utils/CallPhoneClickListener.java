/*
 * Dials the number stored in R.string.fund_kfdh through IntentUtils, using the activity held by
 * KefuUtils, then dismisses that object's two-text dialog.
 */
package com.weldeno.commonlib.utils;

import android.view.View;

import com.weldeno.commonlib.R;

/**
 * 客服电话的点击监听器
 *
 */
class CallPhoneClickListener implements View.OnClickListener {

    final  KefuUtils utils;

    CallPhoneClickListener(KefuUtils kefuUtils) {
        this.utils = kefuUtils;
    }

    @Override
    public void onClick(View v) {
        /*点击拨打客服电话*/
        IntentUtils.callTelphone(utils.activity, utils.activity.getString(R.string.fund_kfdh));
        utils.twoTextDialog.dismiss();
    }
}
