/*
 * Captures the generic type List<DynamicAvd> so Gson can parse a JSON array, and keeps the
 * InformationNetwork passed in.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.DynamicAvd;

import java.util.List;

class DynamicAvdListToken extends TypeToken<List<DynamicAvd>> {
	 final  InformationNetwork network;
	DynamicAvdListToken(InformationNetwork  network){
		super();
		this.network=network;
		}
}
