/*
 * One stock in a portfolio plan: string names, symbol, exchange, price and currency, plus integer
 * order, recommendations and stock type.
 */
package com.telmevia.ustrade.model;

public class PlanModel {

    public String Name;
    public String Symbol;
    public String ExchangeCode;
    public String ChineseName;
    public String StockPrice;
    public String Currency;
    public int Order;
    public int RecommendRate;
    public int RecommendAmount;
    public int StockType;
}
