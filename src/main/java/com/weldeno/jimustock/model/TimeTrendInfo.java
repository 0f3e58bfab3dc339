/*
 * A serializable bar for one time span. Start and end dates and times are strings; open, high,
 * low, close, changes, volume, trades and the averages are BigDecimal.
 */
package com.weldeno.jimustock.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class TimeTrendInfo implements Serializable {
    public String StartDate;
    public String EndDate;
    public BigDecimal Open;
    public BigDecimal High;
    public BigDecimal Low;
    public BigDecimal Close;
    public BigDecimal ChangeFromPreviousClose;
    public BigDecimal PercentChangeFromPreviousClose;
    public BigDecimal Volume;
    public BigDecimal Trades;
    public BigDecimal VWAP;
    public BigDecimal TWAP;
    /**
     * UTCOffset is numeric, unlike the string time fields it accompanies.
     */
    public BigDecimal UTCOffset;
    public String StartTime;
    public String EndTime;
}
