/*
 * Gson TypeToken subclass capturing List<Trans> for parsing, constructed with an AccountNetWork
 * reference.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.Trans;

import java.util.List;

class TransListType extends TypeToken<List<Trans>> {
    final AccountNetWork accountNetWork;

    TransListType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
