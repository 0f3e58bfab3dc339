/*
 * Dismisses Account_trans's tipDialog when its button is tapped; nothing else on the screen
 * changes.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class AccountTransDismissListener implements View.OnClickListener {
    final Account_trans accountTrans;

    AccountTransDismissListener(Account_trans account_trans) {
        this.accountTrans = account_trans;
    }

    @Override
    public void onClick(View view) {
        accountTrans.tipDialog.dismiss();
    }
}
