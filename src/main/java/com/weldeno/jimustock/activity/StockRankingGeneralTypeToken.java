/*
 * Gson TypeToken subclass that captures StockRanking<GeneralStockModel> at runtime, so Gson can
 * fill the ranking's generic items.
 */
package com.weldeno.jimustock.activity;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.jimustock.model.StockRanking;

class StockRankingGeneralTypeToken
  extends TypeToken<StockRanking<GeneralStockModel>>
{
  final StockRankingActivity activity;
  
  StockRankingGeneralTypeToken(StockRankingActivity activity)
  {
    this.activity = activity;
  }
}
