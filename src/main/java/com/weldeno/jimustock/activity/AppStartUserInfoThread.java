/*
 * Fetches the user's profile off the main thread with request code 1. The result goes to the
 * application singleton's getUserCallBack, not to the start activity.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.network.AccountNetWork;

class AppStartUserInfoThread extends Thread {
    final AppStartActivity activity;

    AppStartUserInfoThread(AppStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 获取用户信息
        AccountNetWork netWork = new AccountNetWork(activity);
        netWork.getUserInfo(1, JimuStockApp.getJimuStockAppInstance().getUserCallBack);
    }
}
