/*
 * Adds an int color to TitleValueEntity's title and value, passing both up to its constructor.
 */
package com.weldeno.jimustock.model.stockentity;

public class TitleValueColorEntity extends TitleValueEntity {
	public int color;

	public TitleValueColorEntity(String title, float value, int color) {
		super(title, value);
		this.color = color;
	}

	public TitleValueColorEntity() {}
}
