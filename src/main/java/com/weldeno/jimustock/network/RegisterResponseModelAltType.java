/*
 * Gson TypeToken for RegisterResponseModel, the same target type as RegisterResponseModelType and
 * RegisterResponseType. It holds an AccountNetWork.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.RegisterResponseModel;

class RegisterResponseModelAltType extends TypeToken<RegisterResponseModel> {
    final AccountNetWork accountNetWork;

    RegisterResponseModelAltType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
