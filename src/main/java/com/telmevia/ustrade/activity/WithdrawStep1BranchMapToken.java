/*
 * Gson type token for the nested map-of-lists form of the branch data. Subclassing keeps the full
 * generic type available at run time despite erasure.
 */
package com.telmevia.ustrade.activity;

import com.google.gson.reflect.TypeToken;
import com.telmevia.ustrade.model.WithdrawBranch;

import java.util.List;
import java.util.Map;

class WithdrawStep1BranchMapToken extends TypeToken<Map<String, List<Map<String, List<WithdrawBranch>>>>> {
    final WithdrawStep1Activity activity;

    WithdrawStep1BranchMapToken(WithdrawStep1Activity withdrawstep1activity) {
        super();
        activity = withdrawstep1activity;
    }
}
