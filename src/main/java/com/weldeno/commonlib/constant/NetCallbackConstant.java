/*
 * Integer request and result codes for network callbacks and activity results, plus a default
 * operation timeout of 5. All the values differ, so they can be switched on together.
 */
package com.weldeno.commonlib.constant;

public class NetCallbackConstant {
	public static final int DEFAULT_OPERATION_TIME_OUT = 5;
	public static final int BIND_ACCOUNT = 101;
	public static final int GET_ONE_POSITONSTOCK = 1300;
	public static final int ADDALL_PORTFOLIO = 1205;
	public static final int FAILREQUEST_TOKENLOGIN = 2015;
	
	public static final int DATA_LOGIN_ACTIVITY_RESULT_CODE = 1101;
	public static final int DATA_REGISTER_ACTIVITY_RESULT_CODE = 1107;
	
	public static final int DATA_GESTURE_CREATE_RESULT_CODE = 1201;
	public static final int DATA_GESTURE_VERIFY_RESULT_CODE = 1202;
	public static final int	    OLDEMAIL_CODE=1318;//如果未修改邮箱需要进行验证老邮箱

}
