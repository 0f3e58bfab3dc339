/*
 * Captures the Payfuture type in a Gson TypeToken subclass and keeps a reference to an
 * AccountNetWork.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.Payfuture;

class PayfutureType extends TypeToken<Payfuture> {
    final AccountNetWork accountNetWork;

    PayfutureType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
