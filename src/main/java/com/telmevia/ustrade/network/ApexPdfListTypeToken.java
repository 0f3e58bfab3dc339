/*
 * A Gson TypeToken subclass; its getType() yields ArrayList<ApexPdfModel> despite erasure, so
 * getApexPdf gets typed PDF entries.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.ApexPdfModel;

import java.util.ArrayList;

class ApexPdfListTypeToken extends TypeToken<ArrayList<ApexPdfModel>> {
    final BaseNetWork baseNetWork;

    ApexPdfListTypeToken(BaseNetWork baseNetWork) {

        this.baseNetWork = baseNetWork;
    }
}
