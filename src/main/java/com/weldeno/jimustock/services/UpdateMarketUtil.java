/*
 * Schedules and cancels a repeating alarm that starts a polling service for one stock. The stop
 * call must pass the same service class and action as the start call, because the PendingIntent is
 * matched on those and on request code 0, not on the extras.
 */
package com.weldeno.jimustock.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * 行情轮询更新工具类
 *
 */
public class UpdateMarketUtil {
	/**
	 * intervalTime is in seconds and is multiplied by 1000 as an int, so 5 gives a 5000 ms period;
	 * the first run fires at once on the elapsed-time clock.
	 */
	public static void startPollingService(Context context, int intervalTime, Class<?> cls, String action, String stockType, String exchangeCode, String symbol) {
		//获取AlarmManager系统服务
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		//包装需要执行Service的Intent
		Intent intent = new Intent(context, cls);
		intent.putExtra("stockType", stockType);
		intent.putExtra("exchangeCode", exchangeCode);
		intent.putExtra("symbol", symbol);
		intent.setAction(action);
		// FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent, so a second
		// start with another symbol retargets the same alarm.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		//使用AlarmManger的setRepeating方法设置定期执行的时间间隔（seconds秒）和需要执行的Service
		manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), intervalTime * 1000, pendingIntent);
	}

	public static void stopPollingService(Context context, Class<?> cls, String action) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		//包装需要执行Service的Intent
		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		//取消正在执行的服务
		manager.cancel(pendingIntent);
	}
}
