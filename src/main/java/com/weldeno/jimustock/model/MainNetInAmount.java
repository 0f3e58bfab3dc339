/*
 * One dated net-in amount entry; both values are strings.
 */
package com.weldeno.jimustock.model;

public class MainNetInAmount {
    public String mainNetInAmount;
    public String tradeDate;
}
