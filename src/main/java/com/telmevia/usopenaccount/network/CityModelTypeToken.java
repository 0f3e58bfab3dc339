/*
 * Gson TypeToken subclass giving the CityModel Type that getCity sets on its request, so the reply
 * parses into CityModel.
 */
package com.telmevia.usopenaccount.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.usopenaccount.model.CityModel;

class CityModelTypeToken extends TypeToken<CityModel> {
    final BaseMessageNetWork network;

    CityModelTypeToken(BaseMessageNetWork baseMessageNetWork) {
        network = baseMessageNetWork;
    }
}
