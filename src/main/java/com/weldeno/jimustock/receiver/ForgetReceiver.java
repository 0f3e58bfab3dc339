/*
 * Handles a broadcast by wiping the signed-in user's saved data and cached portfolio, setting
 * app-wide flags so the portfolio and login state are reloaded, and then opening the find-password
 * screen.
 */
package com.weldeno.jimustock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldeno.commonlib.model.CacheByteSerializable;
import com.weldeno.jimustock.activity.FindPwdActivity;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;


public class ForgetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String username = intent.getExtras().getString("name");
        SPUtility.clearUserSP(context);
        StockCacheManager.getInstance().removeCache(context, "portfolio.txt");
        StockCacheManager.getInstance().deletePortfolioObject(context, "portfolio.txt");
        JimuStockApp.refreshPortfolio = true;
        JimuStockApp.loginStateChange = true;
        SPUtility.removeFromSP(context, "updateTime");
        // Overwrites the cached user icon with an empty serializable object.
        StockCacheManager.saveObject(context, new CacheByteSerializable(), "usericon.txt");

        Intent i=new Intent(context, FindPwdActivity.class);
        // A receiver's context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);


    }
}
