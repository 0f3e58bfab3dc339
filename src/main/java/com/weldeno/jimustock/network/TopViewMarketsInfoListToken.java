/*
 * Captures List<TopViewMarketsInfo> so Gson can deserialize a JSON array into that list, and keeps
 * the given InformationNetwork.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.TopViewMarketsInfo;

import java.util.List;

class TopViewMarketsInfoListToken extends TypeToken<List<TopViewMarketsInfo>> {
	 final  InformationNetwork network;
	 TopViewMarketsInfoListToken(InformationNetwork  network){
	    super();
	    this.network=network;
	 }

}
