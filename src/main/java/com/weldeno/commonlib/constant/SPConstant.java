/*
 * Key names for locally stored settings: user name, token, mobile number, account id and
 * verification flag. It also holds the cookie, login-error time, icon update time, and the push,
 * colour and theme switches.
 */
package com.weldeno.commonlib.constant;

/**
 * SP(文件名称，键名称)
 */
public class SPConstant {
    public static final String SP_USERNAME = "username";
    public static final String SP_TOKEN = "token";
    public static final String SP_MOBILE = "mobile";
    public static final String SP_US_ACCOUNTID = "usAccountId";
    public static final String	SP_MobileIsVerified				    = "MobileIsVerified";

    public static final String SP_COOKI = "cookie";

    public static final String SP_LOGOINERROR_SHOWCODE_TIME="loginerror_time";
    public static final String SP_ICON_updateTime="updateTime";
    public static final String SP_PUSH = "isOpen";
    public static final String SP_COLOR = "isRed";
    public static final String SP_THEME_WHITE = "isWhiteStyle";//白天模式
}
