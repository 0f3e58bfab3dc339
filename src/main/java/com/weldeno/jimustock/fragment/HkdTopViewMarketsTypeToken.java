/*
 * Gson type token that keeps ArrayList<TopViewMarketsInfo> at runtime, so JSON parses into that
 * concrete list type.
 */
package com.weldeno.jimustock.fragment;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.TopViewMarketsInfo;

import java.util.ArrayList;

class HkdTopViewMarketsTypeToken extends TypeToken<ArrayList<TopViewMarketsInfo>> {
  final HKDMarketFragment fragment;

  HkdTopViewMarketsTypeToken(HKDMarketFragment fragment) {
    this.fragment = fragment;
  }
}
