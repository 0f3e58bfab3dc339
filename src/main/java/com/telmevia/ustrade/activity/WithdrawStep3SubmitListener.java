/*
 * Goes on to the signature step only when validateInput returns true. Otherwise the click has no
 * effect here.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class WithdrawStep3SubmitListener implements android.view.View.OnClickListener {
    final WithdrawStep3Activity activity;
    WithdrawStep3SubmitListener(WithdrawStep3Activity withdrawstep3activity) {
        super();
        activity = withdrawstep3activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput())
            activity.goToSignature();
    }
}
