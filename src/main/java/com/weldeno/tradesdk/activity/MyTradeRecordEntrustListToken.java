/*
 * Gson TypeToken for List<EntrustModel>. It is an anonymous-style subclass so that the generic
 * type argument survives erasure.
 */
package com.weldeno.tradesdk.activity;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.EntrustModel;

import java.util.List;

class MyTradeRecordEntrustListToken extends TypeToken<List<EntrustModel>> {
    final MyTradeRecordActivity activity;

   MyTradeRecordEntrustListToken(MyTradeRecordActivity myTradeRecordActivity) {
        this.activity = myTradeRecordActivity;
    }
}
