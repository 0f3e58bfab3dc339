/*
 * Keeps the generic List<LikeTestModel> Type, which erasure hides from class literals, so
 * getLiketext parses the reply as a list of survey groups.
 */
package com.telmevia.usopenaccount.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.usopenaccount.model.LikeTestModel;

import java.util.List;

class LikeTestListTypeToken extends TypeToken<List<LikeTestModel>> {

	final  BaseMessageNetWork network;
	LikeTestListTypeToken(BaseMessageNetWork transConfirmQueryMessageNetWork) {
		network=transConfirmQueryMessageNetWork;
	}
}
