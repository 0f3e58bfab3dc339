/*
 * Serializable holder for one FillStatusEnum value, exposed through a plain getter and setter; the
 * field stays null until set.
 */
package com.telmevia.usopenaccount.model;

import com.telmevia.usopenaccount.constant.FillStatusEnum;

import java.io.Serializable;

public class FillStatusModel implements Serializable {
	/**
	 * 枚举类型
	*/
	private FillStatusEnum FillStatus;

	public FillStatusEnum getFillStatus() {
		return FillStatus;
	}
	public void setFillStatus(FillStatusEnum fillStatus) {
		this.FillStatus = fillStatus;
	}

}
