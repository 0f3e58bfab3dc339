/*
 * Gson TypeToken that captures the generic type StockRanking<GeneralStockModel>, so JSON can be
 * parsed into that parameterized type despite erasure.
 */
package com.weldeno.jimustock.activity;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.jimustock.model.StockRanking;

class PlateRankingTypeToken extends TypeToken<StockRanking<GeneralStockModel>>{
    final PlateRankingActivity activity;
    PlateRankingTypeToken(PlateRankingActivity activity){
        this.activity=activity;
    }
}
