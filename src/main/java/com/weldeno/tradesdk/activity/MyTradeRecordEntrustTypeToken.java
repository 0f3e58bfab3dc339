/*
 * Gson TypeToken for TradeRecord<EntrustModel>. Subclassing keeps the nested generic type
 * available at runtime for deserialization.
 */
package com.weldeno.tradesdk.activity;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.model.TradeRecord;

class MyTradeRecordEntrustTypeToken extends TypeToken<TradeRecord<EntrustModel>> {
    final MyTradeRecordActivity activity;

    MyTradeRecordEntrustTypeToken(MyTradeRecordActivity myTradeRecordActivity) {
        this.activity = myTradeRecordActivity;
    }
}
