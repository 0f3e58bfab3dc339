/*
 * Clears user data off the main thread from MainActivity. It wipes the user preferences and the
 * cached portfolio, raises the refresh and login-changed flags, clears stored gesture data,
 * removes the update time, and blanks the cached user icon. It then posts empty message 0 to
 * activity.mHandler.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.commonlib.model.CacheByteSerializable;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;

class MainClearUserThread extends Thread {
    final MainActivity activity;

    MainClearUserThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SPUtility.clearUserSP(activity);
        StockCacheManager.getInstance().removeCache(activity, "portfolio.txt");
        StockCacheManager.getInstance().deletePortfolioObject(activity, "portfolio.txt");
        JimuStockApp.refreshPortfolio = true;
        JimuStockApp.loginStateChange = true;
        // This call goes to the commonlib SPUtility, not the imported app SPUtility.
        // LoginLogoutThread does not do this gesture-clearing step.
        com.weldeno.commonlib.utils.SPUtility.clearGesture(activity);
        SPUtility.removeFromSP(activity, "updateTime");
        CacheByteSerializable cacheByteSerializable = new CacheByteSerializable();
        // An empty CacheByteSerializable written over "usericon.txt" replaces any cached icon.
        StockCacheManager.saveObject(activity, cacheByteSerializable, "usericon.txt");
        // Posted only after every step above has returned.
        activity.mHandler.sendEmptyMessage(0);
    }
}
