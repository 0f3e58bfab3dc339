/*
 * Carries the data for a stock detail page as a plain mutable bean, where each field has a getter
 * and a setter that store and return the value unchanged, with no validation or conversion.
 * Prices, changes and volume are kept as strings, while Sort, Type and Status are ints and the
 * trading state is a TradingStatusEnum. No method depends on another, so the setters may be called
 * in any order.
 */
package com.weldeno.jimustock.model;

import com.weldeno.commonlib.model.TradingStatusEnum;

/**
 * Jimustock-Android-project
 * <p/>
 * 股票详情页信息数据model
 */
public class GeneralStockModel {
    /**
     * Numeric values such as this issue price are stored as text, so a caller must parse them
     * before arithmetic; a value like "12.50" is returned exactly as received, trailing zero
     * included.
     */
    private String IssPrice;

    public String getIssPrice() {
        return IssPrice;
    }

    public void setIssPrice(String issPrice) {
        IssPrice = issPrice;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    private String Name;

    public String getUpDown() {
        return UpDown;
    }

    public void setUpDown(String upDown) {
        UpDown = upDown;
    }

    private String UpDown;

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public void setSymbolRegionType(String SymbolRegionType) {
        this.SymbolRegionType = SymbolRegionType;
    }

    public void setExchangeCode(String ExchangeCode) {
        this.ExchangeCode = ExchangeCode;
    }

    public void setPercentChangeFromPreviousClose(String PercentChangeFromPreviousClose) {
        this.PercentChangeFromPreviousClose = PercentChangeFromPreviousClose;
    }

    public void setPreClose(String PreClose) {
        this.PreClose = PreClose;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setVolume(String Volume) {
        this.Volume = Volume;
    }

    public void setChangeFromPreviousClose(String ChangeFromPreviousClose) {
        this.ChangeFromPreviousClose = ChangeFromPreviousClose;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setLast(String Last) {
        this.Last = Last;
    }

    public void setSymbol(String Symbol) {
        this.Symbol = Symbol;
    }

    public void setChineseName(String ChineseName) {
        this.ChineseName = ChineseName;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public int getSort() {
        return Sort;
    }

    public String getSymbolRegionType() {
        return SymbolRegionType;
    }

    public String getExchangeCode() {
        return ExchangeCode;
    }

    public String getPercentChangeFromPreviousClose() {
        return PercentChangeFromPreviousClose;
    }

    public String getPreClose() {
        return PreClose;
    }

    public int getType() {
        return Type;
    }

    public String getVolume() {
        return Volume;
    }

    public String getChangeFromPreviousClose() {
        return ChangeFromPreviousClose;
    }

    public int getStatus() {
        return Status;
    }

    public String getLast() {
        return Last;
    }

    public String getSymbol() {
        return Symbol;
    }

    public String getChineseName() {
        return ChineseName;
    }

    public String getCurrency() {
        return Currency;
    }

    /**
     * Sort, Type and Status default to 0 until set, so a zero read back cannot tell an unset value
     * from an explicit 0.
     */
    private int Sort;
    private String SymbolRegionType;
    private String ExchangeCode;
    private String PercentChangeFromPreviousClose;
    private String PreClose;
    private int Type;
    private String Volume;
    private String ChangeFromPreviousClose;
    private int Status;
    private String Last;

    public TradingStatusEnum getTradingStatus() {
        return TradingStatus;
    }

    public void setTradingStatus(TradingStatusEnum tradingStatus) {
        TradingStatus = tradingStatus;
    }

    /**
     * Null until setTradingStatus is called; a caller switching on the result of getTradingStatus
     * gets a NullPointerException if it was never set.
     */
    private TradingStatusEnum TradingStatus;

    public String getApplyPrice() {
        return ApplyPrice;
    }

    public void setApplyPrice(String applyPrice) {
        ApplyPrice = applyPrice;
    }

    /**
     * Like IssPrice, this apply price is text, and the setter accepts null or any string without
     * checking it.
     */
    private String ApplyPrice;

    public String getStrApplyDate() {
        return StrApplyDate;
    }

    public void setStrApplyDate(String strApplyDate) {
        StrApplyDate = strApplyDate;
    }

    /**
     * Kept as a string, so no date format is checked or enforced here; whatever text was set is
     * returned unchanged.
     */
    private String StrApplyDate;
    private String Symbol;
    private String ChineseName;
    private String Currency;


}
