/*
 * Extends Information with the tag, exchange, symbol, stock type and insert date that tie an item
 * to an instrument.
 */
package com.weldeno.commonlib.model;

public class LocalInformation extends Information {

	public String tag;// 用来标示标的对应的资讯,如果是国家,则为空;
	public String exchangeCode ;
	public String symbol ;
	public String insertDate; // 插入时间
	// 如果国家值为空,则证明这个资讯是国家属性的标的
	public String stocktype;
}
