/*
 * Gson TypeToken subclass giving checkUSAccountStatus the USAccountStatusModel Type, so its reply
 * parses into that model.
 */
package com.telmevia.usopenaccount.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.USAccountStatusModel;

class USAccountStatusTypeToken extends TypeToken<USAccountStatusModel> {
    final BaseMessageNetWork network;

    USAccountStatusTypeToken(BaseMessageNetWork baseMessageNetWork) {
        network = baseMessageNetWork;
    }
}
