/*
 * Bind handler for step two. It checks the stored mobile number and the typed code, then either
 * focuses the code field with an inline error, or shows the submit button's loading state and
 * calls bindMobile with the mobile and code, the activity receiving the callback.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

import com.telmevia.R;

class StepTwoBindListener
        implements View.OnClickListener {
    final OpenUsBindMobileStepTwoActivity activity;

    StepTwoBindListener(OpenUsBindMobileStepTwoActivity paramOpenUsBindMobileStepTwoActivity) {
        this.activity = paramOpenUsBindMobileStepTwoActivity;
    }

    @Override
    public void onClick(View paramView) {
        View focusView;
        boolean bool = false;
        String str = this.activity.codeEditText.getText().toString();
        if (this.activity.mobile != null &&
                this.activity.mobile.matches("^[1][0-9]{10}$")) {
            // Only the length of the code is checked: "12345" fails, and "123456" or anything
            // longer goes on.
            if (str.length() < 6) {
                focusView = this.activity.codeEditText;
                this.activity.codeEditText.setError(this.activity.getString(R.string.mobilecode_lenth_error));
            } else {
                bool = true;
                focusView = null;
            }
        } else {
            focusView = this.activity.codeEditText;
            this.activity.codeEditText.setError(this.activity.getString(R.string.mobile_error));
        }
        // focusView is non-null whenever bool is false, because each failing branch assigns the
        // code field.
        if (!bool) {
            focusView.requestFocus();
        } else {
            this.activity.submitButton.showLoading();
            this.activity.netWorkRequest.bindMobile(2, this.activity.mobile, str, this.activity);
        }
    }
}
