/*
 * Serializable descriptive fields of one security, such as symbol, name, market and industry, all
 * as strings.
 */
package com.weldeno.jimustock.model;

import java.io.Serializable;

public class ResponseSecurity implements Serializable {
    public String Symbol;
    public String Name;
    public String Market;
    public String MostLiquidExchange;
    public String CIK;
    public String Valoren;
    public String MarketIdentificationCode;
    public String CategoryOrIndustry;
}
