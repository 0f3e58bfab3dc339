/*
 * Gson TypeToken for plain String, used by getSignature's typed doRequest call.
 */
package com.telmevia.usopenaccount.network;

import com.google.gson.reflect.TypeToken;

class StringTypeToken extends TypeToken<String> {
	final  BaseMessageNetWork network;
	StringTypeToken(BaseMessageNetWork transConfirmQueryMessageNetWork) {
		network=transConfirmQueryMessageNetWork;
	}
}
