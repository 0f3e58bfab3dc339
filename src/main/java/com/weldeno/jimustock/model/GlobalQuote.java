/*
 * A serializable price quote. Prices, changes and the MA fields are BigDecimal; date, currency,
 * delay and status values are strings.
 */
package com.weldeno.jimustock.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class GlobalQuote implements Serializable {

    /**
     * BigDecimal fields keep exact decimal digits and stay null until they are assigned.
     */
    public BigDecimal Last;
    public BigDecimal ChangeFromPreviousClose;
    public BigDecimal PercentChangeFromPreviousClose;
    public String Date;
    public BigDecimal Open;
    public BigDecimal High;
    public BigDecimal Low;
    /**
     * Volume is a boxed Long, so it can be null, unlike a primitive long that defaults to 0.
     */
    public Long Volume;
    public String Currency;
    public String DataConfidences;
    public BigDecimal PreviousClose;
    public BigDecimal ChangeFromOpen;
    public BigDecimal PercentChangeFromOpen;
    public String AdjustmentMethodUsed;
    public String CummulativeCashDividend;
    public String CummulativeStockDividendRatio;
    public String SplitRatio;
    public String Delay;
    public String Outcome;

    public BigDecimal MA5;

    public BigDecimal MA10;

    public BigDecimal MA20;

    public BigDecimal MA30;
}
