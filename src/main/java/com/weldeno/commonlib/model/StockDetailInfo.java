/*
 * Serializable quote snapshot with much the same fields as ComStockDetailInfo. Here TrnoverRate
 * and MarketCap are BigDecimal, and there are extra Currency and Type fields.
 */
package com.weldeno.commonlib.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class StockDetailInfo implements Serializable {

	public BigDecimal PreviousClose;
	public String OutCome;
	public BigDecimal Low52Weeks;
	public String Time;
	public BigDecimal Low;
	public BigDecimal Last;
	public TradingStatusEnum TradingStatus;
	public BigDecimal MarketCap;
	public BigDecimal Open;
	public BigDecimal High52Weeks;
	public String ChineseName;
	public BigDecimal ChangeFromPreviousClose;
	public String Name;
	public BigDecimal TrnoverRate;
	public BigDecimal PercentChangeFromPreviousClose;
	public String Currency;
	public String Date;
	public BigDecimal Volume;
	public String PE;
	public BigDecimal Amount;
	public String Message;
	public BigDecimal High;
	public int Type;
}
