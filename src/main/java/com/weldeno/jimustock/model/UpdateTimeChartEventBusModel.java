package com.weldeno.jimustock.model;

/**
 * Posted to the charts when a new quote arrives: what 1211 carries the StockDetailInfo in object.
 */
public class UpdateTimeChartEventBusModel {
    public int what;
    public Object object;
}
