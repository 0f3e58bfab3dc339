/*
 * Gson TypeToken whose getType() returns UpdateInfo. It stores the AccountNetWork it is created
 * with.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.model.UpdateInfo;

class UpdateInfoType extends TypeToken<UpdateInfo> {
    final AccountNetWork accountNetWork;

    UpdateInfoType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
