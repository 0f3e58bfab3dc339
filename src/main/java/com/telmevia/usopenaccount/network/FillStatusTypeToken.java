/*
 * Supplies getFillStatus with the FillStatusModel Type through Gson's TypeToken; the constructor
 * just keeps the BaseMessageNetWork it receives.
 */
package com.telmevia.usopenaccount.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.FillStatusModel;

class FillStatusTypeToken extends TypeToken<FillStatusModel> {
    final BaseMessageNetWork network;

    FillStatusTypeToken(BaseMessageNetWork baseMessageNetWork) {
        network = baseMessageNetWork;
    }
}
