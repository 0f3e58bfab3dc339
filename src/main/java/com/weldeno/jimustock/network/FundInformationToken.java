/*
 * Captures the FundInformation type as a Gson type token and keeps the InformationNetwork passed
 * to it.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.FundInformation;

class FundInformationToken extends TypeToken<FundInformation> {
	final  InformationNetwork network;
	FundInformationToken(InformationNetwork  network){
		super();
		this.network=network;
		}
	}
