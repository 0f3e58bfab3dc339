/*
 * Resend handler for step two. When the stored mobile number matches the 11-digit rule, it
 * disables the resend text, requests a new code with the activity as callback and starts a new
 * ResendTimer. Otherwise it shows an error toast and focuses the code field.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

import com.telmevia.R;
import com.weldeno.commonlib.utils.ToastUtils;

class StepTwoSendCodeListener
        implements View.OnClickListener {
    final OpenUsBindMobileStepTwoActivity activity;

    StepTwoSendCodeListener(OpenUsBindMobileStepTwoActivity paramOpenUsBindMobileStepTwoActivity) {
        this.activity = paramOpenUsBindMobileStepTwoActivity;
    }

    @Override
    public void onClick(View paramView) {
        boolean checkFlag = true;
        if (this.activity.mobile == null || !this.activity.mobile.matches("^[1][0-9]{10}$")) {
            checkFlag = false;
            ToastUtils.showShort(this.activity, R.drawable.toast_symbol_cancle, this.activity.getString(R.string.mobile_error));
        }
        if (!checkFlag) {
            this.activity.codeEditText.requestFocus();
            return;
        }
        // The resend text is disabled before the request is sent, so repeated taps can't fire
        // several sends.
        this.activity.resendText.setEnabled(false);
        this.activity.netWorkRequest.sendVerifyCode(3, this.activity.mobile, this.activity);
        // ResendTimer is an inner class, so it is built through the activity instance, and the new
        // timer is stored in the activity's field.
        this.activity.resendTimer = this.activity.new ResendTimer(60000L, 1000L);
        this.activity.resendTimer.start();
    }
}
