/*
 * Gson type token for Introduce, keeping a final reference to the InformationNetwork passed in.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.Introduce;

class IntroduceToken extends TypeToken<Introduce> {
	final  InformationNetwork network;
	IntroduceToken(InformationNetwork  network){
		super();
		this.network=network;
	}
}
