/*
 * Another InformationList Gson type token whose only state is the InformationNetwork supplied to
 * the constructor.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.InformationList;

class InformationListTokenThree extends TypeToken<InformationList> {
	final  InformationNetwork network;
	InformationListTokenThree(InformationNetwork  network){
		super();
		this.network=network;
	}
}
