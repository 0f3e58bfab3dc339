/*
 * Gson TypeToken whose getType() returns User, keeping the AccountNetWork passed to its
 * constructor.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.User;

class UserType extends TypeToken<User> {
    final AccountNetWork accountNetWork;

    UserType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
