/*
 * Close handler for step two; it only finishes the activity and sets no result.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class StepTwoCloseListener
        implements View.OnClickListener {
    final OpenUsBindMobileStepTwoActivity activity;

    StepTwoCloseListener(OpenUsBindMobileStepTwoActivity paramOpenUsBindMobileStepTwoActivity) {
        this.activity = paramOpenUsBindMobileStepTwoActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
