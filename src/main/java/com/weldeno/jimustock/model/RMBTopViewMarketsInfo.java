/*
 * Every field is a string, so prices and changes must be parsed before any arithmetic.
 */
package com.weldeno.jimustock.model;

/**
 * 顶部返回指数的实体（人民币汇率，指数）
 */
public class RMBTopViewMarketsInfo {
    public String Name;
    public String ChineseName;
    public String Last;
    public String ChangeFromPreClose;
    public String PercentChangeFromPreClose;
    public String Currency;
	public String Index;
	public String Symbol;
	public String ExchangeCode;
    /**
     * Change figures come in two bases: from the previous close and from the open.
     */
    public String ChangeFromOpen;
    public String PercentChangeFromOpen;
}
