/*
 * Daily change figures as strings, together with the list of CapitalSymbol position entries.
 */
package com.weldeno.jimustock.model;

import com.weldeno.commonlib.model.CapitalSymbol;

import java.util.ArrayList;

/**
 * 获得持仓后的总返回值
 */
public class PositionStockResponse {
   public String DailyChange;
   public String DailyPercentChange;
   public ArrayList<CapitalSymbol> StockPosition;
}
