package com.telmevia.ustrade.model;

import java.io.Serializable;

/**
 * Element of the list parsed from confirmPortfolioBuy; prices and totals stay strings.
 */
public class GroupBuyResultModel implements Serializable{
    public String symbol;//"symbol": "TZOO",
    public String name;//"name": "Travelzoo, Inc.",
    public String entrustPrice;//"entrustPrice": "13.47",
    public int entrustAmount;//"entrustAmount": 1,
    public String total;//"total": "13.47",
    public boolean isSuccess;//"isSuccess": true,
    public int orderId;//"orderId": 0
}
