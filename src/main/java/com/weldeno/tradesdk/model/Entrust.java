/*
 * Holds one order record as public fields, with dates, numbers, prices and amounts as BigDecimal
 * and codes and names as String. It implements Serializable so instances can go through Java
 * serialization.
 */
package com.weldeno.tradesdk.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class Entrust implements Serializable{

	public String ReportTime;
	public String Filter;
	public String StockAccount;
	public String ChineseName;
	public BigDecimal EntrustDate;
	public String EntrustStatus;
	public String WithdrawFlag;
	public BigDecimal EntrustNo;
	public BigDecimal EntrustPrice;
	public String EntrustProp;
	public String EntrustType;
	public BigDecimal BusinessAmount;
	public BigDecimal EntrustAmount;
	public String EntrustBs;
	public String PositionStr;
	/**
	 * A primitive int, so it starts at 0 rather than null like the other fields.
	 */
	public int headerType;
	public BigDecimal BusinessPrice;
	public BigDecimal ReportNo;
	public BigDecimal EntrustTime;
}
