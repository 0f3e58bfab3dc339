/*
 * Gson TypeToken capturing List<Quanshang> so that the element type survives erasure; it keeps an
 * AccountNetWork.
 */
package com.weldeno.jimustock.network;

import com.google.gson.reflect.TypeToken;
import com.weldeno.jimustock.model.Quanshang;

import java.util.List;

class QuanshangListType extends TypeToken<List<Quanshang>> {
    final AccountNetWork accountNetWork;

    QuanshangListType(AccountNetWork accountNetWork) {
        this.accountNetWork = accountNetWork;
    }
}
