package com.weldeno.commonlib.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The stock that the detail screen hands to a trading screen ("TRADE_STOCK_INFO"): tradeType 1
 * buys, 0 sells; EnableAmount is the quantity that can be sold.
 */
public class TradeStockModel implements Serializable {
    public String symbol;
    public String stockName;
    public String exchangeCode;
    public String stockType;
    public int tradeType;
    public BigDecimal Last;
    public BigDecimal changeFromPreviousClose;
    public BigDecimal PercentChangeFromPreviousClose;
    public BigDecimal EnableAmount;
}
