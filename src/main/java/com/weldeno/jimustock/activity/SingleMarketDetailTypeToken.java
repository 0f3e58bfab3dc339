/*
 * Gson TypeToken subclass that captures StockMarketData as the target type for Gson parsing.
 */
package com.weldeno.jimustock.activity;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.StockMarketData;

class SingleMarketDetailTypeToken
  extends TypeToken<StockMarketData>
{
  final SingleMarketDetailActivity activity;
  
  SingleMarketDetailTypeToken(SingleMarketDetailActivity activity)
  {
    this.activity = activity;
  }
}
