/*
 * Gson TypeToken subclass that captures List<BindBankCard>, so the element type survives erasure
 * at run time; it keeps the BaseNetWork passed to it.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.BindBankCard;

import java.util.List;

class BindBankCardListTypeToken extends TypeToken<List<BindBankCard>> {
    final BaseNetWork netWork;

    BindBankCardListTypeToken(BaseNetWork netWork) {
        super();
        this.netWork = netWork;
    }
}
