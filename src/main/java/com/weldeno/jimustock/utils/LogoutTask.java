/*
 * Background thread that signs the user out. It optionally opens the login screen, then wipes user
 * preferences, the portfolio memory entry and file, gesture settings, the update time, the saved
 * avatar and the custom column. Finally it posts an Account event on EventBus.
 */
package com.weldeno.jimustock.utils;

import android.content.Context;
import android.content.Intent;

import com.weldeno.commonlib.localdb.InformationDao;
import com.weldeno.commonlib.model.CacheByteSerializable;
import com.weldeno.jimustock.activity.LoginActivity;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.model.Account;

import de.greenrobot.event.EventBus;

/**
 * 退出登录任务 线程
 */
final class LogoutTask extends Thread {

	final boolean launchLogin;
	final Context context;

	LogoutTask(boolean launchLogin, Context context) {
		this.launchLogin = launchLogin;
		this.context = context;
	}

	@Override
	public void run() {
		if (launchLogin) {
			Intent i = new Intent(context, LoginActivity.class);
			// NEW_TASK is needed because the context passed in may not be an Activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}

		SPUtility.clearUserSP(context);// 清空用户数据
		StockCacheManager.getInstance().removeCache(context, "portfolio.txt");// 清空内存缓存
		StockCacheManager.getInstance().deletePortfolioObject(context, "portfolio.txt");
		JimuStockApp.refreshPortfolio = true;
		JimuStockApp.loginStateChange = true;
		com.weldeno.commonlib.utils.SPUtility.clearGesture(context);// 清空手势密码相关
		SPUtility.removeFromSP(context, "updateTime");// 清空更新时间
		CacheByteSerializable cache = new CacheByteSerializable();
		// Writing an empty CacheByteSerializable replaces the saved avatar rather than deleting
		// the file.
		StockCacheManager.saveObject(context, cache, "usericon.txt");// 清空头像
		// 清空我的自选字段
		InformationDao.getInstance().deleteColumn("custom");
		JimuStockApp.getJimuStockAppInstance().initMipush();
		// Posted last, so subscribers see the state already cleared.
		EventBus.getDefault().post(new Account());
	}
}
