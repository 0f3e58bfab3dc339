/*
 * Subclass of Gson TypeToken whose getType() gives List<RecommendHistry>, carrying the
 * AccountNetWork it was made with.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.RecommendHistry;

import java.util.List;

class RecommendHistryListType extends TypeToken<List<RecommendHistry>> {
    final AccountNetWork accountNetWork;

    RecommendHistryListType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
