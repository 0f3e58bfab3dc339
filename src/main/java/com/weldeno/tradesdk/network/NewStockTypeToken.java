/*
 * Captures NewStockModel as a type through Gson's TypeToken; getNewStockmore sets it as its
 * request's result type.
 */
package com.weldeno.tradesdk.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.tradesdk.model.NewStockModel;

class NewStockTypeToken extends TypeToken<NewStockModel> {
    final TraderNetWork traderNetWork;

    NewStockTypeToken(TraderNetWork traderNetWork) {
        this.traderNetWork = traderNetWork;
    }
}
