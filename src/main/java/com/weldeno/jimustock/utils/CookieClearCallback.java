/*
 * Network callback that clears the stored cookies through CookieUtility once a request finishes,
 * whether it succeeded or failed.
 */
package com.weldeno.jimustock.utils;

import android.content.Context;

import com.weldeno.commonlib.utils.CookieUtility;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;

/**
 * 清除 Cookie 回调
 */
final class CookieClearCallback implements JMSNetworkCallBack {

	/**
	 * Context handed to clearCookie, held for the lifetime of the callback.
	 */
	final Context context;

	CookieClearCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onSuccess(int state, Object obj) {
		CookieUtility.getInstance().clearCookie(context);// 清空cookie
	}

	@Override
	public void Failure(int state, Object obj) {
		CookieUtility.getInstance().clearCookie(context);// 清空cookie
	}
}
