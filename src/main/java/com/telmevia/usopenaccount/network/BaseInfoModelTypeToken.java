/*
 * Subclass of Gson's TypeToken whose getType() yields BaseInfoModel, the response type getBaseInfo
 * hands to JMStockHttp.
 */
package com.telmevia.usopenaccount.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.usopenaccount.model.BaseInfoModel;

class BaseInfoModelTypeToken extends TypeToken<BaseInfoModel> {
	final  BaseMessageNetWork network;
	BaseInfoModelTypeToken(BaseMessageNetWork baseMessageNetWork) {
		network=baseMessageNetWork;
	}
}
