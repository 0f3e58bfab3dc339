/*
 * Pairs a String title with a float value in public, mutable fields.
 */
package com.weldeno.jimustock.model.stockentity;

public class TitleValueEntity {
	public String title;
	public float value;

	public TitleValueEntity(String title, float value) {
		this.title = title;
		this.value = value;
	}

	public TitleValueEntity() {}
}
