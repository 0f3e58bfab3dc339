/*
 * Gson TypeToken yielding RegisterResponseModel; two sibling token classes describe the same type.
 * It holds an AccountNetWork.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.RegisterResponseModel;

class RegisterResponseModelType extends TypeToken<RegisterResponseModel> {
    final AccountNetWork accountNetWork;

    RegisterResponseModelType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
