/*
 * Gson TypeToken subclass that captures the AssetsResponse type for parsing, and keeps the
 * BaseNetWork passed to it.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.AssetsResponse;

/**
 * 资产信息
 */
class AssetsResponseTypeToken extends TypeToken<AssetsResponse> {
    final BaseNetWork netWork;

    AssetsResponseTypeToken(BaseNetWork netWork) {
        super();
        this.netWork = netWork;
    }
}
