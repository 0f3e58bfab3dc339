/*
 * Gson TypeToken for a single InformationList object, not a list. getIndividualShareNewsListMore
 * uses it as the parse type.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.InformationList;

class InformationListType extends TypeToken<InformationList> {
    final InformationNetwork informationNetwork;

    InformationListType(InformationNetwork informationNetwork) {
        this.informationNetwork = informationNetwork;
    }
}
