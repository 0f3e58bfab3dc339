/*
 * Holds one StockType's current time, an open-today flag and a list of open/close times.
 */
package com.weldeno.commonlib.model;

import java.util.List;

public class ExchangeStatus {

	public int StockType;
	public String CurrentTime;
	public boolean isOpenToday;
	public List<Time> Time;

	public class Time{
		public String Open;
		public String Close;
	}
	
}
