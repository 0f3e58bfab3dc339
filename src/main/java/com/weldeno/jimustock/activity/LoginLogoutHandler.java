/*
 * Finishes a logout on the handler's thread. Any message it gets, whatever its contents, flags the
 * portfolio for refresh and shows a short "logout already" toast with the ok symbol.
 */
package com.weldeno.jimustock.activity;

import android.os.Handler;
import android.os.Message;

import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.app.JimuStockApp;

class LoginLogoutHandler extends Handler{
    final LoginActivity activity;
    /**
     * Made with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates it, and that thread must have one.
     */
    LoginLogoutHandler(LoginActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        JimuStockApp.refreshPortfolio = true;
        // The application context is used for the toast.
        ToastUtils.showShort(activity.getApplicationContext(), R.drawable.toast_symbol_ok,activity.getString(R.string.logout_already));
    }
}
