/*
 * A plain holder of three amount fields kept as strings, plus an integer free-day count.
 */
package com.weldeno.jimustock.model;

public class Edu {

	public String AvailableAmount;//可用股票交易经验
	public String FrozenAmount;//冻结交易经验
	public int FreeDays;
	public String UsedAmount;//买入所消耗的交易经验值
}
