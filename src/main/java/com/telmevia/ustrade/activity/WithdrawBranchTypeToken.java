/*
 * Gson TypeToken subclass whose generic superclass records Map<String, List<Map<String,
 * List<WithdrawBranch>>>>, so getType() returns the full nested type for deserializing branch
 * data.
 */
package com.telmevia.ustrade.activity;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.WithdrawBranch;

import java.util.List;
import java.util.Map;

class WithdrawBranchTypeToken extends
        TypeToken<Map<String, List<Map<String, List<WithdrawBranch>>>>> {
    final WithdrawStep1Activity activity;

    WithdrawBranchTypeToken(WithdrawStep1Activity WithdrawSetp1Activity) {
        activity = WithdrawSetp1Activity;
    }

}
