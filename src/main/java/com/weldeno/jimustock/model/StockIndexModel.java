/*
 * A list entry with a sort order, names, symbol and change figures. The changes are strings, while
 * Sort, Type, Status and Id are ints that default to 0.
 */
package com.weldeno.jimustock.model;

public class StockIndexModel {
    public int Sort;
    public String ExchangeCode;
    public String Name;
    public int Type;
    public String Currency;
    public int Status;
    public String ChineseName;
    public String ChangeFromPreviousClose;
    public String PercentChangeFromPreviousClose;
    public String Symbol;
    public String SymbolRegionType;
    public boolean isPosition;
    public int Id;

}
