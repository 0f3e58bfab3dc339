/*
 * Does logout cleanup off the main thread. It clears the user preferences and the cached
 * portfolio, raises the app-wide refresh and login-changed flags, drops the stored update time,
 * and overwrites the cached user icon with an empty object. Only then does it post an empty
 * message 0 to activity.mHandler.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.commonlib.model.CacheByteSerializable;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;

class LoginLogoutThread extends Thread{
    final LoginActivity activity;

    LoginLogoutThread(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This step and the file steps below do storage work, which is why they run on this
        // thread.
        SPUtility.clearUserSP(activity);
        StockCacheManager.getInstance().removeCache(activity, "portfolio.txt");
        StockCacheManager.getInstance().deletePortfolioObject(activity, "portfolio.txt");
        JimuStockApp.refreshPortfolio = true;
        JimuStockApp.loginStateChange = true;
        SPUtility.removeFromSP(activity, "updateTime");
        CacheByteSerializable cacheByteSerializable=new CacheByteSerializable();
        // Saving a new CacheByteSerializable over "usericon.txt" replaces any icon cached before.
        StockCacheManager.saveObject(activity, cacheByteSerializable, "usericon.txt");
        // Sent last, so the handler runs only after every clearing step above has returned.
        activity.mHandler.sendEmptyMessage(0);
    }
}
