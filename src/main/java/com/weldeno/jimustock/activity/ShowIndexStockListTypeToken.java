/*
 * Gson TypeToken subclass that keeps List<StockIndexModel> as a generic type at runtime, so Gson
 * can deserialize directly into that list.
 */
package com.weldeno.jimustock.activity;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.StockIndexModel;

import java.util.List;

class ShowIndexStockListTypeToken
  extends TypeToken<List<StockIndexModel>>
{
  final ShowIndexActivity activity;
  
  ShowIndexStockListTypeToken(ShowIndexActivity activity)
  {
    this.activity = activity;
  }
}
