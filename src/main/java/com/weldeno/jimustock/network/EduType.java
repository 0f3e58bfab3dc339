/*
 * Gson TypeToken whose getType() returns Edu, built with a reference to an AccountNetWork.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.Edu;

class EduType extends TypeToken<Edu> {
    final AccountNetWork accountNetWork;

    EduType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
