package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<CapitalSymbol>, the positions, in the superclass, where Gson reads it despite erasure.
 */
class PositionsTypeToken extends TypeToken<ArrayList<CapitalSymbol>> {
    final PositionsNetWork netWork;

    PositionsTypeToken(PositionsNetWork netWork) {
        this.netWork = netWork;
    }
}
