/*
 * Runs on a background thread and asks AccountNetWork for user info with argument 1. The result
 * goes to the app instance's shared getUserCallBack.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.network.AccountNetWork;

class RegisterUserInfoThread extends Thread{
    final RegisterActivity activity;

    RegisterUserInfoThread(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AccountNetWork accountNetWork = new AccountNetWork(activity);
        // The callback belongs to the app instance.
        accountNetWork.getUserInfo(1, JimuStockApp.getJimuStockAppInstance().getUserCallBack);
    }
}
