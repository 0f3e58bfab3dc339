/*
 * Holds the fields of one stock trade order: account, symbol, side, price, amount, time in force
 * and expected commission, all public and with no checks.
 */
package com.weldeno.commonlib.model;

import java.math.BigDecimal;

public class StockTradeParameter {

    public String usAccountId;

    public int entrustAmount;

    public int portfolioPlanId;

    public String type;

    public String symbol;

    public String name;

    public String orderTimeInForce;

    public BigDecimal expectedCommission;

    //订单方向，买或者卖
    public String side;

    public BigDecimal entrustPrice;

    //美股名
    public String stock;
}
