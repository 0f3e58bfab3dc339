package com.telmevia.usopenaccount.constant;

/**
 * Codes are strings, so the leading zero of "01" is kept; compare them as text.
 */
public class AccountRejectCode {
    // REJECT_IDCARD 驳回身份证
    // REJECT_MESSAGE 驳回信息
    // REJECT_ALL 驳回所有
    public static String REJECT_ALL         = "11";
    public static String REJECT_MESSAGE     = "10";
    public static String REJECT_IDCARD      = "01";
}
