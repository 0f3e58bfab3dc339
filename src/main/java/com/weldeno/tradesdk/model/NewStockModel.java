package com.weldeno.tradesdk.model;

/**
 * 新股申购模型
 */
public class NewStockModel {
    public String Symbol;//股票代码
    public String ExchangeCode;//交易市场
    public String Name;//股票名称
    public String ApplyDate;//申购日
    /**
     * Issue price is a double; getNewStockBuynumber also takes its price as a double.
     */
    public double IssPrice;//发行价
}
