/*
 * Runs the real logout with needLogin set to true on every broadcast this receiver gets, whatever
 * the intent's action or extras.
 */
package com.weldeno.jimustock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldeno.jimustock.utils.CommonUtility;

public class LoginReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		CommonUtility.doRealLogout(context, true);
	}
	
}
