/*
 * Holds one transfer history entry, and TraderNetWork.getTransferHistory requests a list of these.
 * OccurBalance is the only numeric field, as a BigDecimal.
 */
package com.weldeno.tradesdk.model;

import java.math.BigDecimal;

public class TransferHistoryModel {

	public String Description;
	public String SourceFlag;
	public String BankNo;
	public String CancelInfo;
	public String EntrustTime;
	public String TransName;
	public String EntrustNo;
	public String BankName;
	public BigDecimal OccurBalance;
	public String EntrustStatus;
	public String MoneyType;
	public String BankErrorInfo;
	public String PositionStr;
}
