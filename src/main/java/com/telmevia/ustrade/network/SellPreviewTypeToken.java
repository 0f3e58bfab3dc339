/*
 * A Gson TypeToken subclass capturing Buy2preview, so stockSell parses its reply into the buy
 * preview model.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.Buy2preview;

class SellPreviewTypeToken extends TypeToken<Buy2preview> {
    final BaseNetWork baseNetWork;

    SellPreviewTypeToken(BaseNetWork baseNetWork) {


        this.baseNetWork = baseNetWork;
    }
}
