/*
 * Callback that asks the host to start the login flow through goLogin.
 */
package com.weldeno.commonlib.interfaces;

public interface LoginCallBack {
	public void goLogin();
}
