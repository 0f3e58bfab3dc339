/*
 * Gson type token that keeps the nested StockRanking<GeneralStockModel> type at runtime, so
 * ranking JSON for HKDMarketFragment parses into typed models.
 */
package com.weldeno.jimustock.fragment;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.jimustock.model.StockRanking;

class HkdStockRankingTypeToken extends TypeToken<StockRanking<GeneralStockModel>> {
  final HKDMarketFragment fragment;

  HkdStockRankingTypeToken(HKDMarketFragment fragment) {
    this.fragment = fragment;
  }
}
