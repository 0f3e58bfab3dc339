/*
 * Because the class extends Thread, starting it with start() runs its preference and cache-file
 * work off the caller's thread. run works in a fixed order: user prefs, the portfolio.txt cache
 * and its stored object, two JimuStockApp flags set to true, the updateTime key removed, and
 * finally usericon.txt rewritten.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.commonlib.model.CacheByteSerializable;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;

/**
 * Clears the stored user data and cached portfolio, and resets the cached user icon.
 */
class LogoutCleanupThread
  extends Thread
{
  final RegisterActivity activity;
  
  LogoutCleanupThread(RegisterActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    SPUtility.clearUserSP(this.activity);
    StockCacheManager.getInstance().removeCache(this.activity, "portfolio.txt");
    StockCacheManager.getInstance().deletePortfolioObject(this.activity, "portfolio.txt");
    JimuStockApp.refreshPortfolio = true;
    JimuStockApp.loginStateChange = true;
    SPUtility.removeFromSP(this.activity, "updateTime");
    // The icon is reset by overwriting usericon.txt with a newly constructed object rather than by
    // deleting the file.
    CacheByteSerializable iconBytes = new CacheByteSerializable();
    StockCacheManager.saveObject(this.activity, iconBytes, "usericon.txt");
  }
}
