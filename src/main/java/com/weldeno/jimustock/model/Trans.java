/*
 * Account and agent names with an int status and a creation time string.
 */
package com.weldeno.jimustock.model;

public class Trans{
	public String accountName;
	public String tradeAgentName;
	public int status;
	public String createTime;
}
