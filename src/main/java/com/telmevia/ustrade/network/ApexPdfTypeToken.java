package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.ApexPdfModel;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<ApexPdfModel>, the statement documents, in the superclass, where Gson reads it despite erasure.
 */
class ApexPdfTypeToken extends TypeToken<ArrayList<ApexPdfModel>> {
    final TransferNetWork netWork;

    ApexPdfTypeToken(TransferNetWork netWork) {
        this.netWork = netWork;
    }
}
