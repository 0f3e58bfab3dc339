/*
 * Captures ArrayList<RMBTopViewMarketsInfo> as a Gson TypeToken, so JSON can be read into that
 * exact parameterized list.
 */
package com.weldeno.jimustock.fragment;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.RMBTopViewMarketsInfo;

import java.util.ArrayList;

class RMBMarketFragmentTopViewsToken extends TypeToken<ArrayList<RMBTopViewMarketsInfo>> {
    final RMBMarketFragment fragment;

    RMBMarketFragmentTopViewsToken(RMBMarketFragment fragment) {
        this.fragment = fragment;
    }
}
