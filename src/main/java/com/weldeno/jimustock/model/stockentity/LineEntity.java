/*
 * Holds one chart line's float values with its title, color and visibility flag; put appends a
 * value, creating the list on first use when none was given.
 */
package com.weldeno.jimustock.model.stockentity;

import java.util.ArrayList;
import java.util.List;

public class LineEntity {
	public boolean display = true;
	public List<Float> lineData;
	public String title;
	public int lineColor;

	public LineEntity() {}

	public LineEntity(List<Float> lineData, String title, int lineColor) {
		this.lineData = lineData;
		this.title = title;
		this.lineColor = lineColor;
	}

	public void put(float value) {
		if (lineData == null) {
			lineData = new ArrayList<>();
		}
		lineData.add(Float.valueOf(value));
	}
}
