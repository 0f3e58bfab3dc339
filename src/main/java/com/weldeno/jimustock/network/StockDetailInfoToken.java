/*
 * Gson type token for StockDetailInfo, keeping the InformationNetwork handed to it when created.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.StockDetailInfo;

class StockDetailInfoToken extends TypeToken<StockDetailInfo> {
	final  InformationNetwork network;
	StockDetailInfoToken(InformationNetwork  network){
		super();
		this.network=network;
	}
}
