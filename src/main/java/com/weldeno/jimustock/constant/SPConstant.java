/*
 * Holds the string keys under which trader, account, authorization, client and trader name values
 * are stored and read back.
 */
package com.weldeno.jimustock.constant;

public class SPConstant {
    public static final String SP_TRADERID = "traderId";

    public static final String SP_ACCOUNTID = "accountId";

    public static final String SP_AUTHORIZATIONID = "authorizationId";
    public static final String SP_CLIENTNAME = "clientName";
    public static final String SP_TRADERNAME = "traderName";
}
