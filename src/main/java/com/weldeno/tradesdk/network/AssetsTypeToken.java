/*
 * Subclasses Gson's TypeToken so getType() yields AssetsResponse, the result type that
 * getAccountAssets sets on its request.
 */
package com.weldeno.tradesdk.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.tradesdk.model.AssetsResponse;

class AssetsTypeToken extends TypeToken<AssetsResponse> {
    final TraderNetWork traderNetWork;

    AssetsTypeToken(TraderNetWork traderNetWork) {
        this.traderNetWork = traderNetWork;
    }
}
