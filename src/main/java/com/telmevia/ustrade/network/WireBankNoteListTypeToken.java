/*
 * Gson TypeToken subclass that captures List<WireBankNote>, so the element type survives erasure
 * at run time; it keeps the BaseNetWork passed to it.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.WireBankNote;

import java.util.List;

class WireBankNoteListTypeToken extends TypeToken<List<WireBankNote>> {
    final BaseNetWork netWork;

    WireBankNoteListTypeToken(BaseNetWork netWork) {
        super();
        this.netWork = netWork;
    }
}
