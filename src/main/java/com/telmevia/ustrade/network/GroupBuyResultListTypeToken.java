/*
 * A Gson TypeToken subclass; getType() keeps List<GroupBuyResultModel> despite erasure, so
 * stocsBuy receives per-stock results.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.GroupBuyResultModel;

import java.util.List;

class GroupBuyResultListTypeToken extends TypeToken<List<GroupBuyResultModel>> {
    final BaseNetWork baseNetWork;

    GroupBuyResultListTypeToken(BaseNetWork baseNetWork) {

        this.baseNetWork = baseNetWork;
    }
}
