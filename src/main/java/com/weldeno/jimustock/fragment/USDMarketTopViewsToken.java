/*
 * Gson TypeToken recording ArrayList<TopViewMarketsInfo>, so parsed JSON yields a list of that
 * model type.
 */
package com.weldeno.jimustock.fragment;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.TopViewMarketsInfo;

import java.util.ArrayList;

class USDMarketTopViewsToken extends TypeToken<ArrayList<TopViewMarketsInfo>> {
    final USDMarketFragment fragment;

    USDMarketTopViewsToken(USDMarketFragment fragment) {
        this.fragment = fragment;
    }
}
