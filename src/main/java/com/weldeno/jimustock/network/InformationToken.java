/*
 * Gson type token for the commonlib Information model, holding the InformationNetwork given at
 * construction.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.Information;

class InformationToken extends TypeToken<Information> {
	final  InformationNetwork network;
	 InformationToken(InformationNetwork  network){
		super();
		this.network=network;
	}
}
