/*
 * Serializable instrument model with public fields and no logic. Quote values are BigDecimal,
 * while the apply-date and price fields at the end are strings.
 */
package com.weldeno.commonlib.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class GeneralStockModel implements Serializable {
	public String Symbol;
	public String Name;
	public String ChineseName;
	public String ExchangeCode;
	public BigDecimal Last;
	public BigDecimal PercentChangeFromPreviousClose;
	public BigDecimal PreClose;
	public BigDecimal Volume;
	public int key;
	public String Currency;
	public BigDecimal ChangeFromPreviousClose;
	public int Type;
	/**
	 * StockType is an int here but a String in CapitalSymbol. SymbolRegionType is a plain String,
	 * not an enum.
	 */
	public int StockType;
	public String SymbolRegionType;
	public TradingStatusEnum TradingStatus;
	public int Status;
	public int Sort;

	public String UpDown;
	// 申请日期字符串
	public String StrApplyDate;
	// 申购价
	public String ApplyPrice;
	// 发行价格定价方式（并不是意义上的价格）
	public String IssPrice;
}
