/*
 * Gson TypeToken subclass that captures StockRanking<NewSymbol>, so Gson parses ranking items as
 * NewSymbol objects.
 */
package com.weldeno.jimustock.activity;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.NewSymbol;
import com.weldeno.jimustock.model.StockRanking;

class StockRankingNewSymbolTypeToken
  extends TypeToken<StockRanking<NewSymbol>>
{
  final StockRankingActivity activity;
  
  StockRankingNewSymbolTypeToken(StockRankingActivity activity)
  {
    this.activity = activity;
  }
}
