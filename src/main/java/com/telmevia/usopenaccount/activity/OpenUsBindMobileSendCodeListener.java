/*
 * Checks the typed mobile number and, if it is valid, requests a verification code through
 * ComNetWorkRequest with the activity as callback and shows the loading state.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

import com.telmevia.R;
import com.weldeno.commonlib.utils.ComNetWorkRequest;

class OpenUsBindMobileSendCodeListener
        implements View.OnClickListener {
    final OpenUsBindMobileActivity activity;

    OpenUsBindMobileSendCodeListener(OpenUsBindMobileActivity paramOpenUsBindMobileActivity) {
        this.activity = paramOpenUsBindMobileActivity;
    }

    @Override
    public void onClick(View paramView) {
        String str = this.activity.mobileEditText.getText().toString();
        // Accepts exactly 11 digits starting with 1: "13812345678" passes, while a 10-digit number
        // or one starting with 2 gets an inline error and focus, and nothing is sent.
        if (str == null ||
                !str.matches("^[1][0-9]{10}$")) {
            this.activity.mobileEditText.requestFocus();
            this.activity.mobileEditText.setError(this.activity.getString(R.string.mobile_error));
            return;
        }
        new ComNetWorkRequest(this.activity).sendVerifyCode(1, str, this.activity);
        this.activity.nextButton.showLoading();
    }
}
