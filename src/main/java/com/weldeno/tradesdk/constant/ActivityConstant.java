/*
 * Holds the string keys and int result code that screens share, both for entrust details and for
 * reporting the outcome of a password check.
 */
package com.weldeno.tradesdk.constant;

public class ActivityConstant {
	public static final String AUTH_ERROR_OUTCOME = "auth_error";//需要验证密码
	/**
	 * Compared with resultCode in the transfer fragments' onActivityResult to decide whether to
	 * resend a transfer.
	 */
	public static final int AUTH_PWD_SUCCESS = 2015;//验证密码成功
	/* 委托名称 */
	public static final String ENTRUST_STOCK_NAME = "entrustStockName";
	/* 委托价 */
	public static final String ENTRUST_PIRCE = "entrustPirce";
	/* 委托数量 */
	public static final String ENTRUST_NUMBER = "entrustNumber";
	
	/* 委托历史的数量 */
	public static final String ENTRUST_COUNT = "entrustCount";
}
