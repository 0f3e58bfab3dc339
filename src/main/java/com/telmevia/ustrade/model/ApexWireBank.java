/*
 * Holds wire bank names, and a map from string key to lists of maps holding WithdrawBranch lists.
 */
package com.telmevia.ustrade.model;

import java.util.List;
import java.util.Map;

public class ApexWireBank {
    public Map<String,List<Map<String,List<WithdrawBranch>>>> wireBankList;
    public List<String> wireBanks;
}
