/*
 * Portfolio buy data: account id, plan id, and PlanGetModel rows as trade parameters.
 */
package com.telmevia.ustrade.model;

import java.util.List;

public class ConfirmGroupModel {
    public int usAccountId;
    public int portfolioPlanId;
    public List<PlanGetModel> tradeParameters;
}
