/*
 * Captures Map<String,String> so upLoadPic can parse its multipart reply into a string map.
 */
package com.telmevia.usopenaccount.network;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String,String>> {
	final BaseMessageNetWork network;

	StringMapTypeToken(BaseMessageNetWork _network) {
		network = _network;
	}
}
