/*
 * Moves from Account_trans to Account_transList. The current screen finishes first, so pressing
 * back on the list does not return to it.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;

class AccountTransOpenListListener implements View.OnClickListener {
    final Account_trans accountTrans;

    AccountTransOpenListListener(Account_trans account_trans) {
        this.accountTrans = account_trans;
    }

    @Override
    public void onClick(View view) {
        accountTrans.finish();
        accountTrans.startActivity(new Intent(accountTrans, Account_transList.class));
    }
}
