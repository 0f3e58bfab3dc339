/*
 * Opens the bank picker at the bottom of the screen and updates the bank row and the first arrow
 * through click and dismis. Nothing happens until bankPopup exists.
 */
package com.telmevia.ustrade.activity;

import android.view.Gravity;
import android.view.View;

class WithdrawStep1BankPopupClickListener implements android.view.View.OnClickListener {
    final WithdrawStep1Activity activity;

    WithdrawStep1BankPopupClickListener(WithdrawStep1Activity withdrawstep1activity) {
        super();
        activity = withdrawstep1activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bankPopup != null) {
            activity.bankPopup.showAtLocation(activity.rootLayout, Gravity.BOTTOM, 0, 0);
            // These row and arrow calls run only after the popup has been shown.
            activity.click(activity.bankRow, activity.arrowOne);
            activity.dismis(activity.bankPopup, activity.bankRow, activity.arrowOne);
        }
    }
}
