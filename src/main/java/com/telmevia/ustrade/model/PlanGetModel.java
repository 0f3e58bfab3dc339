package com.telmevia.ustrade.model;

import java.io.Serializable;

/**
 * Element of the validatePortfolioBuy reply; total and entrustPrice are strings, and total carries
 * grouping commas.
 */
public class PlanGetModel implements Serializable {
    public String symbol;//"symbol": "MCF", //股票代码
    public String name;//"name": "Contango Oil & Gas Co",//股票名称
    public String type;//"type": "M",//M市价 L限价
    public int entrustAmount;//"entrustAmount": 9,//成交数量
    public String total;//"total": "6,113.69",//交易额
    public String entrustPrice;//"entrustPrice": "679.2991",//委托价格
    public String expectedCommission; //预估手续费
    public String orderTimeInForce;
}
