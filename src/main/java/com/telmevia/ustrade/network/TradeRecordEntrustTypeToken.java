/*
 * Gson TypeToken subclass that captures the nested generic TradeRecord<EntrustModel>, which a
 * Class object alone cannot express; it keeps the BaseNetWork passed to it.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.model.TradeRecord;

class TradeRecordEntrustTypeToken extends TypeToken<TradeRecord<EntrustModel>> {
    final BaseNetWork netWork;

    TradeRecordEntrustTypeToken(BaseNetWork netWork) {
        super();
        this.netWork = netWork;
    }
}
