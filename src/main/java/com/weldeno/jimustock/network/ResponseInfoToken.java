/*
 * Gson type token for ResponseInfo whose single field is the InformationNetwork passed to the
 * constructor.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.ResponseInfo;

class ResponseInfoToken extends TypeToken<ResponseInfo> {
	 final  InformationNetwork network;
	 ResponseInfoToken(InformationNetwork  network){
	    super();
		this.network= network;
	}
}
