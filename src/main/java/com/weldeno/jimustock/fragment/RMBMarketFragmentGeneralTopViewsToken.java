/*
 * Gson TypeToken subclass capturing ArrayList<TopViewMarketsInfo> as its generic superclass, so a
 * JSON array can be parsed into that list type.
 */
package com.weldeno.jimustock.fragment;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.TopViewMarketsInfo;

import java.util.ArrayList;

class RMBMarketFragmentGeneralTopViewsToken extends TypeToken<ArrayList<TopViewMarketsInfo>> {
    final RMBMarketFragment fragment;

    RMBMarketFragmentGeneralTopViewsToken(RMBMarketFragment fragment) {
        this.fragment = fragment;
    }
}
