/*
 * Gives getIdCardPath the GetIdCardModel Type via Gson's TypeToken, so the reply parses into front
 * and back paths.
 */
package com.telmevia.usopenaccount.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.usopenaccount.model.GetIdCardModel;

class GetIdCardModelTypeToken extends TypeToken<GetIdCardModel> {
	final BaseMessageNetWork network;

	GetIdCardModelTypeToken(BaseMessageNetWork _network) {
		network = _network;
	}
}
