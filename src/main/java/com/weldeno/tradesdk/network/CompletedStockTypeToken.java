/*
 * Subclasses Gson's TypeToken to keep the full generic type TradeRecord<EntrustModel>, which
 * erasure would otherwise lose; getOneCompeltedStock sets it as its result type.
 */
package com.weldeno.tradesdk.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.model.TradeRecord;

class CompletedStockTypeToken extends TypeToken<TradeRecord<EntrustModel>> {
    final TraderNetWork traderNetWork;

    CompletedStockTypeToken(TraderNetWork traderNetWork) {
        this.traderNetWork = traderNetWork;
    }
}
