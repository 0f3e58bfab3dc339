/*
 * Puts the tipLine divider colour back when the popup it listens to closes. This undoes the
 * highlight that AccountTransShowPopupListener sets when it opens the type selection popup.
 */
package com.weldeno.jimustock.activity;

import android.widget.PopupWindow;

import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;

class AccountTransDismissPopupListener implements PopupWindow.OnDismissListener {
    final Account_trans accountTrans;

    AccountTransDismissPopupListener(Account_trans account_trans) {
        this.accountTrans = account_trans;
    }

    @Override
    public void onDismiss() {
        // In the white theme the line returns to line_color_white. Otherwise it returns to C4, the
        // colour that the show listener replaces with C1.
        if (SPUtility.getBoolean2SP(accountTrans, "isWhiteStyle")) {
            accountTrans.tipLine.setBackgroundColor(accountTrans.getResources().getColor(R.color.line_color_white));
        } else {
            accountTrans.tipLine.setBackgroundColor(accountTrans.getResources().getColor(R.color.C4));
        }
    }
}
