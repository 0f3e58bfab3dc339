/*
 * Holds one trade record as public String fields only, so amounts, prices, dates and times are
 * kept as text and must be parsed by callers.
 */
package com.weldeno.tradesdk.model;

public class TradeEntrust {
	
	public String ExchangeCode;
	public String InitDate;
	public String StockAccount;
	public String SerialNo;
	public String BusinessTime;
	public String OccurAmount;
	public String BusinessPrice;
	public String OccurBalance;
	public String ChineseName;
	public String Symbol;
	public String EntrustBs;
	public String BusinessBalance;
	public String EntrustNo;
	public String EntrustTime;
	public String EntrustDate;
	public String PositionStr;
}
