/*
 * Builds each API endpoint by appending a path to a base host string.
 */
package com.weldeno.commonlib.constant;

public class URLConstant {
    /**
     * Hosts end with a slash and paths start without one, so joining them gives a single
     * separator. Every endpoint below uses JMSHost, so changing it moves them all.
     */
    public static final String	JMSHost               = "https://api.northfield.example/";
    public static final String	JMSHost_MARKET		    = "http://api.northfield.example/";


	public static final String	PASSPORT_HOST       = "https://passport.westbrook.example/";

	/*登录接口*/
	public static final String TOKEN_LOGIN             = JMSHost+"api/v1/security/token";
	/*绑定手机*/
	public static final String	BIND_MOBILE	          = JMSHost+"api/v1/security/bindMobile";
	/*发送手机验证码*/
	public static final String	SEND_MOBILECODE	      = JMSHost+"api/v1/security/mobileCaptcha";
	 /*发送修改邮箱验证码*/
	public static final String  SEND_NEW_MAILCODE         = JMSHost+"api/v1/us/update_email/sendNewCaptcha";
	/*验证原有邮箱*/
	public static final String  SEND_OLD_MAILCODE         = JMSHost+"api/v1/us/update_email/sendOldCaptcha";


	/**
	 * Cancels a trade, going by its path under the trade prefix.
	 */
	public static final String  CANCAL_ENTRUST            = JMSHost+"api/v1/trade/cancel";
	/*判断开户账户状态接口*/
	public static final String CHECK_ACCOUNTSTATUS        = JMSHost+"api/v1/us/account/accountStatus";
	public static final String GET_FILLSTATUS             = JMSHost+"api/v1/us/account/fillStatus";

    public static final String GET_USERINFO = JMSHost+"api/v1/security/userInfo";

}
