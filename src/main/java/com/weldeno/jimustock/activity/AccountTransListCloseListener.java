/*
 * Back handler for the Account_transList screen that only finishes it, so the previous activity in
 * the task shows again.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class AccountTransListCloseListener implements View.OnClickListener {
    final Account_transList accountTransList;

    AccountTransListCloseListener(Account_transList list) {
        this.accountTransList = list;
    }

    @Override
    public void onClick(View view) {
        accountTransList.finish();
    }
}
