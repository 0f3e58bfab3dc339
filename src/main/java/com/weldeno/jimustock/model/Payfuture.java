/*
 * Holds a total as a string plus a list of history rows.
 */
package com.weldeno.jimustock.model;

import java.util.List;

/**
 * Description : 贷记类【借记】
 */
public class Payfuture{
	public String total;
	public List<DebtHistoriesEntity> debtHistories;

	/**
	 * An inner class, so each row needs an enclosing Payfuture instance.
	 */
	public class DebtHistoriesEntity{
		public String amount;
		public String time;
		public String title;
		public String description;
	}


}
