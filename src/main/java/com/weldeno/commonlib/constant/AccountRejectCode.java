/*
 * String codes telling which part of an account application was rejected.
 */
package com.weldeno.commonlib.constant;

public class AccountRejectCode {
	public static  String REJECT_IDCARD = "01";
	public static  String REJECT_MESSAGE = "10";
	public static  String REJECT_ALL = "11";
}
