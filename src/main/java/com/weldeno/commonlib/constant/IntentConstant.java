/*
 * Short key strings for intent extras. INTENT_INFO1 to INTENT_INFO5 are generic slots whose
 * meaning each sender and receiver must agree on.
 */
package com.weldeno.commonlib.constant;

/**
 * intent(参数名称,广播等).
 */
public class IntentConstant {
    public static final String INTENT_TITLE = "iTitle";
    public static final String INTENT_FROM = "iFrom";
    public static final String INTENT_URL = "iUrl";
    /**
     * These hold the same values as the matching ActivityConstant fields, so either class's key
     * reads the same extra.
     */
    public static final String CHINESE_NAME = "chinese_name";
    public static final String EXCHANGE_CODE = "exchange_code";
    public static final String STOCK_TYPE = "stock_type";
    public static final String SYMBOL = "symbol";

    public static final String INTENT_INFO1 = "i1";
    public static final String INTENT_INFO2 = "i2";
    public static final String INTENT_INFO3 = "i3";
    public static final String INTENT_INFO4 = "i4";
    public static final String INTENT_INFO5 = "i5";
}
