/*
 * Gson TypeToken whose getType() returns Model, holding the AccountNetWork passed to it.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.Model;

class ModelType extends TypeToken<Model> {
    final AccountNetWork accountNetWork;

    ModelType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
