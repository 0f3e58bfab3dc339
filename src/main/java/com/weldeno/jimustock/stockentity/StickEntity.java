/*
 * Holds a high and a low value with an int date, the same as OHLCEntity without open and close.
 */
package com.weldeno.jimustock.stockentity;

public class StickEntity {

    private double high;
    private double low;
    private int date;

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

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }


    public StickEntity(double high, double low,
                       int date) {
        super();
        this.high = high;
        this.low = low;
        this.date = date;
    }

    /**
     * Leaves high and low at 0.0 and the date at 0.
     */
    public StickEntity() {
        super();
    }
}
