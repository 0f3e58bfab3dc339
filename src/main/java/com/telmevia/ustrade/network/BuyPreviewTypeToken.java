/*
 * A Gson TypeToken subclass capturing Buy2preview, so stockBuy parses its reply into that model.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.Buy2preview;

class BuyPreviewTypeToken extends TypeToken<Buy2preview> {
    final BaseNetWork baseNetWork;

    BuyPreviewTypeToken(BaseNetWork baseNetWork) {

        this.baseNetWork = baseNetWork;
    }
}
