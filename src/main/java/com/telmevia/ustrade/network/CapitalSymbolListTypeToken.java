/*
 * A Gson TypeToken subclass; getType() keeps ArrayList<CapitalSymbol> despite erasure, so
 * getMyUSPositions parses typed positions.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

class CapitalSymbolListTypeToken extends TypeToken<ArrayList<CapitalSymbol>> {
    final BaseNetWork baseNetWork;

    CapitalSymbolListTypeToken(BaseNetWork baseNetWork) {

        this.baseNetWork = baseNetWork;
    }
}
