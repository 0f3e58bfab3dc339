/*
 * Groups a plan id and an account id with a list of StockTradeParameter entries.
 */
package com.weldeno.commonlib.model;

import java.util.List;

public class PortfolioBuyParameter {
	
	public int portfolioPlanId;
	public int usAccountId;
	public List<StockTradeParameter> tradeParameters;

}
