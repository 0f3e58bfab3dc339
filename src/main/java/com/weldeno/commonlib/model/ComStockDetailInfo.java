/*
 * Serializable quote snapshot made only of public fields. Prices, volume and amount are
 * BigDecimal, while dates, times, ratios and market cap are strings, plus Message and OutCome
 * text.
 */
package com.weldeno.commonlib.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 股票详情模型,提供给其他模块使用的模型
 */
public class ComStockDetailInfo implements Serializable{

	public String Name;
	public String ChineseName;
	public TradingStatusEnum TradingStatus;
	public BigDecimal Last;
	public BigDecimal ChangeFromPreviousClose;
	public BigDecimal PercentChangeFromPreviousClose;
	public BigDecimal PreviousClose;
	public BigDecimal Open;
	public BigDecimal Low;
	public BigDecimal High;
	public BigDecimal Volume;
	public BigDecimal Amount;
	public String Date;
	public String Time;
	/**
	 * Kept as a string here, unlike the BigDecimal field of the same name in StockDetailInfo.
	 */
	public String TrnoverRate;
	public String PE;
	public String MarketCap;
    public BigDecimal High52Weeks;
    public BigDecimal Low52Weeks;
	public String Message;
	public String OutCome;
}
