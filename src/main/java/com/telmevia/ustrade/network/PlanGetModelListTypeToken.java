/*
 * A Gson TypeToken subclass; getType() keeps List<PlanGetModel> despite erasure, so stocplankBuy
 * parses typed trade rows.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.PlanGetModel;

import java.util.List;

class PlanGetModelListTypeToken extends TypeToken<List<PlanGetModel>> {
    final BaseNetWork baseNetWork;

    PlanGetModelListTypeToken(BaseNetWork baseNetWork) {


        this.baseNetWork = baseNetWork;
    }
}
