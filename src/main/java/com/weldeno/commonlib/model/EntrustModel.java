/*
 * Serializable order record made only of public fields, with no logic. Prices and balances are
 * BigDecimal, while amounts, status codes, dates and times stay strings.
 */
package com.weldeno.commonlib.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 当日委托实体类
 */
public class EntrustModel implements Serializable {

	public String Name;
	public String ChineseName;
	public String Symbol;
	public String StockType;
	public String ExchangeCode;
	public String StockAccount;
	public String InitDate;
	public String BusinessTime;
	public String RealType;
	public String RealStatus;
	public String ReportNo;
	public BigDecimal BusinessPrice;
	public String BusinessAmount;
	public String WithdrawFlag;
	public String EntrustStatus;
	public String ReportTime;
	public BigDecimal EntrustPrice;
	public String EntrustAmount;
	public BigDecimal TotalPrice;
	public BigDecimal BusinessBalance;
	public String SerialNo;
	public String EntrustNo;
	public String EntrustBs;
	/**
	 * BusinessNo is a BigDecimal, while EntrustNo, SerialNo and ReportNo are strings.
	 */
	public BigDecimal BusinessNo;
	public String EntrustType;
	public String EntrustTime;
	public String EntrustProp;
	public String OccurAmount;
	public BigDecimal OccurBalance;
	public String Commissions;

	public int HeaderType; // 表头类型
	
	public String PositionStr;

}
