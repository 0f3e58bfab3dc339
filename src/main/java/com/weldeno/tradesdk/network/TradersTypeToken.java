/*
 * Captures ArrayList<TradersModel> as a full generic type through Gson's TypeToken, so getTraders
 * can declare a list result despite erasure.
 */
package com.weldeno.tradesdk.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.tradesdk.model.TradersModel;

import java.util.ArrayList;

class TradersTypeToken extends TypeToken<ArrayList<TradersModel>> {
    final TraderNetWork traderNetWork;

    TradersTypeToken(TraderNetWork traderNetWork) {
        this.traderNetWork = traderNetWork;
    }
}
