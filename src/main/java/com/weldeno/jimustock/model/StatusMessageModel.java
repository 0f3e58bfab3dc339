/*
 * Pairs a status code string with a readable message.
 */
package com.weldeno.jimustock.model;

public class StatusMessageModel {
	/**
	 * Success:成功，SYSTEM_ERROR:系统错误，STOCK_CHECKNFO_ERROR:此公司无追踪性股票信息
	 */
	public String Status;
	public String Message;
}
