/*
 * Gson TypeToken subclass yielding the LikeTestResult Type that getLiketextResult sets before
 * calling doRequest.
 */
package com.telmevia.usopenaccount.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.usopenaccount.model.LikeTestResult;

class LikeTestResultTypeToken extends TypeToken<LikeTestResult> {
	
	final  BaseMessageNetWork network;
	LikeTestResultTypeToken(BaseMessageNetWork transConfirmQueryMessageNetWork) {
		network=transConfirmQueryMessageNetWork;
	}
}
