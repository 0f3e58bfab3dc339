/*
 * Stores one stick's high and low values and an int date in public fields.
 */
package com.weldeno.jimustock.model.stockentity;

public class StickEntity {
	public double high;
	public double low;
	public int date;

	public StickEntity(double high, double low, int date) {
		this.high = high;
		this.low = low;
		this.date = date;
	}

	public StickEntity() {}
}
