/*
 * Captures ArrayList<TransferHistoryModel> as a full generic type through Gson's TypeToken;
 * getTransferHistory passes its getType() as the expected result of its request.
 */
package com.weldeno.tradesdk.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.tradesdk.model.TransferHistoryModel;

import java.util.ArrayList;

class TransferHistoryListTypeToken extends TypeToken<ArrayList<TransferHistoryModel>> {
    final TraderNetWork traderNetWork;

    TransferHistoryListTypeToken(TraderNetWork traderNetWork) {
        this.traderNetWork = traderNetWork;
    }
}
