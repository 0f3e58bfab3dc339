/*
 * Gson TypeToken subclass that captures List<Stocksinfos>, so the element type survives erasure;
 * it keeps the BaseNetWork passed to it.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.Stocksinfos;

import java.util.List;

class StocksinfosListTypeToken extends TypeToken<List<Stocksinfos>> {
    final BaseNetWork netWork;

    StocksinfosListTypeToken(BaseNetWork netWork) {
        super();
        this.netWork = netWork;
    }
}
