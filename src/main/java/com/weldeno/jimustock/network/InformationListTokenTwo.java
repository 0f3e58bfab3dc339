/*
 * Gson type token for InformationList that stores the InformationNetwork handed to its
 * constructor.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.InformationList;

class InformationListTokenTwo extends TypeToken<InformationList> {
	final  InformationNetwork network;
	 InformationListTokenTwo(InformationNetwork  network){
		super();
		this.network=network;
	}
}
