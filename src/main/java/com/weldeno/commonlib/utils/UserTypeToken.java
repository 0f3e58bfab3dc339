/*
 * Gson TypeToken carrying the User type, plus a held StatusCheckTools reference.
 */
package com.weldeno.commonlib.utils;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.User;

class UserTypeToken extends TypeToken<User> {
    final StatusCheckTools tools;

    UserTypeToken(StatusCheckTools checkTools) {
        this.tools = checkTools;
    }
}
