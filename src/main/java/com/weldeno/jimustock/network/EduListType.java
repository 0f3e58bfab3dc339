/*
 * Subclassing Gson TypeToken captures List<EduList>, so getType() keeps the generic element type.
 * It holds an AccountNetWork.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.EduList;

import java.util.List;

class EduListType extends TypeToken<List<EduList>> {
    final AccountNetWork accountNetWork;

    EduListType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
