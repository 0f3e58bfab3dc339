/*
 * Market statistics for one stock: fourteen BigDecimal fields that stay null until set, so callers
 * must check for null before arithmetic.
 */
package com.weldeno.jimustock.model;

import java.math.BigDecimal;

public class StockMarketData {
    public BigDecimal Amount;
    public BigDecimal LastYearRatio;
    public BigDecimal LowerLimit;
    public BigDecimal AverageOf30;
    public BigDecimal PS;
    public BigDecimal PB;
    public BigDecimal EPS;
    public BigDecimal PE;
    public BigDecimal Equity;
    public BigDecimal HighLimit;
    public BigDecimal TrailingTwelveMonths;
    public BigDecimal currentSharePrice;
    public BigDecimal LIQUI;
    public BigDecimal BVPS;

}
