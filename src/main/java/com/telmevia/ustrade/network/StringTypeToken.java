/*
 * Gson TypeToken for a plain String result, keeping the BaseNetWork passed to it.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;

class StringTypeToken extends TypeToken<String> {
    final BaseNetWork netWork;

    StringTypeToken(BaseNetWork netWork) {
        super();
        this.netWork = netWork;
    }
}
