/*
 * Confirm button handler for WithdrawCitySelectPopWindows: sends the selected province and city
 * texts to the optional callback, then closes the popup.
 */
package com.telmevia.usopenaccount.View;

import android.view.View;

class WithdrawConfirmListener implements View.OnClickListener{

    final WithdrawCitySelectPopWindows windows;

    WithdrawConfirmListener(WithdrawCitySelectPopWindows windows) {
        this.windows = windows;
    }

    @Override
    public void onClick(View v) {

        if (windows.callback!=null){
            windows.callback.selected(windows.getProvince(),windows.getCity());
        }
        windows.dismiss();
    }
}
