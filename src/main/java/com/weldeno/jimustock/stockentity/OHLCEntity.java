/*
 * Plain holder for one candle: open, high, low and close prices with an int date, set through the
 * constructor or the setters.
 */
package com.weldeno.jimustock.stockentity;

public class OHLCEntity {
    private double open;
    private double high;
    private double low;
    private double close;
    private int date;

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    /**
     * Arguments go in open, high, low, close, date order. Nothing checks that low is at most open
     * and close, or that high is at least them.
     */
    public OHLCEntity(double open, double high, double low, double close,
                      int date) {
        super();
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.date = date;
    }

    /**
     * Leaves every price at 0.0 and the date at 0 until the setters are called.
     */
    public OHLCEntity() {
        super();
    }
}
