/*
 * Gson type token for the trade SDK Positions model, storing the InformationNetwork it receives.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.tradesdk.model.Positions;

class PositionsToken extends TypeToken<Positions> {
	final  InformationNetwork network;
	 PositionsToken(InformationNetwork  network){
	    super();
		this.network=network;
	}

}
