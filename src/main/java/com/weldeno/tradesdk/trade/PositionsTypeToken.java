/*
 * An anonymous-style Gson subclass that captures the Positions type, so the positions reply in
 * requestData parses into it.
 */
package com.weldeno.tradesdk.trade;

import com.google.gson.reflect.TypeToken;
import com.weldeno.tradesdk.model.Positions;

class PositionsTypeToken extends TypeToken<Positions> {
    final PurchaseActivity activity;

    PositionsTypeToken(PurchaseActivity activity) {
        this.activity = activity;
    }
}
