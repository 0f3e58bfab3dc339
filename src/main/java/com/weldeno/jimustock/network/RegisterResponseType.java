/*
 * Another Gson TypeToken for RegisterResponseModel. It keeps the AccountNetWork passed to its
 * constructor.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.RegisterResponseModel;

class RegisterResponseType extends TypeToken<RegisterResponseModel> {
    final AccountNetWork accountNetWork;

    RegisterResponseType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
