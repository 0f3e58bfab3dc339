/*
 * A portfolio plan from getPortfolioPlan: title, description, link and its PlanModel stock
 * entries.
 */
package com.telmevia.ustrade.model;

import java.util.List;

public class PlanContainModel {
    public String Title;
    public String Description;
    public String Link;
    public List<PlanModel> StockPortfolioDetails;
}
