/*
 * Gson TypeToken subclass that captures StockRanking<GeneralStockModel>, so Gson keeps the element
 * type when it parses a ranking.
 */
package com.weldeno.jimustock.activity;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.jimustock.model.StockRanking;

class StockRankingGeneralRankTypeToken
  extends TypeToken<StockRanking<GeneralStockModel>>
{
  final StockRankingActivity activity;
  
  StockRankingGeneralRankTypeToken(StockRankingActivity activity)
  {
    this.activity = activity;
  }
}
