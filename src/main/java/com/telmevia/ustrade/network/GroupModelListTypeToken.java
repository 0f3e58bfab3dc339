/*
 * A Gson TypeToken subclass; getType() keeps List<GroupModle> despite erasure, so getGroupLimit
 * parses typed plans.
 */
package com.telmevia.ustrade.network;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.GroupModle;

import java.util.List;

class GroupModelListTypeToken extends TypeToken<List<GroupModle>> {
    final BaseNetWork baseNetWork;

    GroupModelListTypeToken(BaseNetWork baseNetWork) {

        this.baseNetWork = baseNetWork;
    }
}
