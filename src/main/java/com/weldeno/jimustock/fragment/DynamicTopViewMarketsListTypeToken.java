/*
 * Gson type token whose anonymous subclass keeps List<TopViewMarketsInfo> at runtime, so JSON can
 * be parsed into a typed list.
 */
package com.weldeno.jimustock.fragment;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.TopViewMarketsInfo;

import java.util.List;

class DynamicTopViewMarketsListTypeToken extends TypeToken<List<TopViewMarketsInfo>> {
  final DynamicFragment fragment;

  DynamicTopViewMarketsListTypeToken(DynamicFragment fragment) {
    this.fragment = fragment;
  }
}
