/*
 * Two company categories, each with a short Chinese label held in des and set by the constructor.
 */
package com.weldeno.jimustock.model;

public enum F10StatusEnum {

    /**
     * 普通企业
     */
    common("普通"),

    /**
     * 金融企业
     */
    finance("金融");

	public String des;

	private F10StatusEnum(String des) {
		this.des = des;
	}
}
