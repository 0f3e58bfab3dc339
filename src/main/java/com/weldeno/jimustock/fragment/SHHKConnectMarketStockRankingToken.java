/*
 * Subclassing TypeToken with StockRanking<GeneralStockModel> keeps the type argument available at
 * runtime, which Gson needs to build the ranking's elements as GeneralStockModel.
 */
package com.weldeno.jimustock.fragment;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.jimustock.model.StockRanking;

class SHHKConnectMarketStockRankingToken extends TypeToken<StockRanking<GeneralStockModel>> {
    final SH_HKConnectMarketFragment fragment;

    SHHKConnectMarketStockRankingToken(SH_HKConnectMarketFragment fragment) {
        this.fragment = fragment;
    }
}
