/*
 * Captures ArrayList<NewStockModel> as a full generic type through Gson's TypeToken; getNewStock
 * sets it as its request's result type.
 */
package com.weldeno.tradesdk.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.tradesdk.model.NewStockModel;

import java.util.ArrayList;

class NewStockListTypeToken extends TypeToken<ArrayList<NewStockModel>> {
    final TraderNetWork traderNetWork;

    NewStockListTypeToken(TraderNetWork traderNetWork) {
        this.traderNetWork = traderNetWork;
    }
}
