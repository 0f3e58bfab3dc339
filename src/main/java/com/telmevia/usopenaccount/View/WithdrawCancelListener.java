/*
 * Cancel button handler for WithdrawCitySelectPopWindows: closes the popup without calling its
 * callback.
 */
package com.telmevia.usopenaccount.View;

import android.view.View;

class WithdrawCancelListener implements View.OnClickListener{

    final WithdrawCitySelectPopWindows windows;

    WithdrawCancelListener(WithdrawCitySelectPopWindows windows) {
        this.windows = windows;
    }

    @Override
    public void onClick(View v) {
        windows.dismiss();
        return;
    }
}
