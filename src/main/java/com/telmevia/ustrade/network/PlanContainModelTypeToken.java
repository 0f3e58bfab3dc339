/*
 * Gson TypeToken subclass that captures the PlanContainModel type for parsing, and keeps the
 * BaseNetWork passed to it.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.PlanContainModel;

/**
 * 计划
 */
class PlanContainModelTypeToken extends TypeToken<PlanContainModel> {
    final BaseNetWork netWork;

    PlanContainModelTypeToken(BaseNetWork netWork) {
        super();
        this.netWork = netWork;
    }
}
