/*
 * Subclasses Gson TypeToken so that getType() returns ArrayList<BindAccountResponse> for parsing,
 * and keeps the AccountNetWork passed to it.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.BindAccountResponse;

import java.util.ArrayList;

class BindAccountResponseListType extends TypeToken<ArrayList<BindAccountResponse>> {
    final AccountNetWork accountNetWork;

    BindAccountResponseListType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
