/*
 * Gson type token for StockRanking<GeneralStockModel>; the anonymous-style subclass preserves the
 * generic argument that erasure would otherwise drop.
 */
package com.weldeno.jimustock.fragment;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.jimustock.model.StockRanking;

class USDMarketStockRankingToken extends TypeToken<StockRanking<GeneralStockModel>> {
    final USDMarketFragment fragment;

    USDMarketStockRankingToken(USDMarketFragment fragment) {
        this.fragment = fragment;
    }
}
