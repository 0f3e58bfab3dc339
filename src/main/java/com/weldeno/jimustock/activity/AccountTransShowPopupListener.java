/*
 * Opens the bottom type selection popup on Account_trans. It first takes focus off the account id
 * field and gives tipLine a highlight colour.
 */
package com.weldeno.jimustock.activity;

import android.view.Gravity;
import android.view.View;

import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;

class AccountTransShowPopupListener implements View.OnClickListener {
    final Account_trans accountTrans;

    AccountTransShowPopupListener(Account_trans account_trans) {
        this.accountTrans = account_trans;
    }

    @Override
    public void onClick(View view) {
        accountTrans.accountIdText.clearFocus();
        // Highlight colour is C4 in the white theme and C1 otherwise; the popup's dismiss listener
        // sets it back to line_color_white or C4.
        if (SPUtility.getBoolean2SP(accountTrans, "isWhiteStyle")) {
            accountTrans.tipLine.setBackgroundColor(accountTrans.getResources().getColor(R.color.C4));
        } else {
            accountTrans.tipLine.setBackgroundColor(accountTrans.getResources().getColor(R.color.C1));
        }
        accountTrans.typeSelectPopup.showAtLocation(accountTrans.rootLayout, Gravity.BOTTOM, 0, 0);
    }
}
