/*
 * Carries one market entry as a serializable bean. Open, Low, High, the 52-week range, Amount and
 * Volume are BigDecimal, while Last, PreviousClose and both change fields are strings, so values
 * from the two groups must be converted before they can be combined. All accessors store and
 * return values unchanged and are independent of each other.
 */
package com.weldeno.jimustock.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Jimustock-Android-project
 * <p/>
 * 市场查询顶部市场指数查询的Model
 */
public class TopViewMarketsInfo implements Serializable{
    /**
     * 市场类型 StockType
     */
    public int StockType;

    public BigDecimal getOpen() {
        return Open;
    }

    public void setOpen(BigDecimal open) {
        Open = open;
    }

    private BigDecimal Open;

    public BigDecimal getLow() {
        return Low;
    }

    public void setLow(BigDecimal low) {
        Low = low;
    }

    private BigDecimal Low;

    public BigDecimal getAmount() {
        return Amount;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    /**
     * Amount and Volume are null until set, so arithmetic on them must check for null first.
     */
    private BigDecimal Amount;

    public String getExchangeCode() {
        return ExchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        ExchangeCode = exchangeCode;
    }

    public String getPercentChangeFromPreviousClose() {
        return PercentChangeFromPreviousClose;
    }

    public void setPercentChangeFromPreviousClose(String percentChangeFromPreviousClose) {
        PercentChangeFromPreviousClose = percentChangeFromPreviousClose;
    }

    /**
     * Both change values are strings here, unlike Open, Low and High, so arithmetic with the
     * BigDecimal fields needs a parse such as new BigDecimal(text), which throws
     * NumberFormatException for text that is not a number.
     */
    private String PercentChangeFromPreviousClose;
    private String ExchangeCode;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * StockType is also a public field, so code can read or write it directly and bypass this
     * getter and setStockType; both paths touch the same int, which defaults to 0.
     */
    public int getStockType() {
        return StockType;
    }

    public void setStockType(int stockType) {
        StockType = stockType;
    }

    /**
     * Type and StockType are separate ints, both 0 until set; nothing here links one to the other.
     */
    private int Type;

    public BigDecimal getHigh52Weeks() {
        return High52Weeks;
    }

    public void setHigh52Weeks(BigDecimal high52Weeks) {
        High52Weeks = high52Weeks;
    }

    /**
     * 52周最高点
     */
    private BigDecimal High52Weeks;

    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    /**
     * 交易量
     */
    private BigDecimal Volume;

    public String getChangeFromPreviousClose() {
        return ChangeFromPreviousClose;
    }

    public void setChangeFromPreviousClose(String changeFromPreviousClose) {
        ChangeFromPreviousClose = changeFromPreviousClose;
    }

    /**
     * 涨跌值
     */
    private String ChangeFromPreviousClose;

    /**
     * 名称
     */
    private String Name;

    /**
     * 时间
     */
    private String Time;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    private String Date;

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    /**
     * PreviousClose is text while High and Low are BigDecimal; for example, comparing High 12.30
     * with PreviousClose "12.00" first needs new BigDecimal("12.00"), after which High.compareTo
     * gives 1.
     */
    public String getPreviousClose() {
        return PreviousClose;
    }

    public void setPreviousClose(String previousClose) {
        PreviousClose = previousClose;
    }

    public BigDecimal getLow52Weeks() {
        return Low52Weeks;
    }

    public void setLow52Weeks(BigDecimal low52Weeks) {
        Low52Weeks = low52Weeks;
    }

    public BigDecimal getHigh() {
        return High;
    }

    public void setHigh(BigDecimal high) {
        High = high;
    }

    /**
     * 代码
     */
    private String Symbol;

    /**
     * 前收盘价格
     */
    private String PreviousClose;

    /**
     * 52周的最低价格
     */
    private BigDecimal Low52Weeks;

    /**
     * 最高价格
     */
    private BigDecimal High;

    public String getChineseName() {
        return ChineseName;
    }

    public void setChineseName(String chineseName) {
        ChineseName = chineseName;
    }

    private String ChineseName;

    public String getLast() {
        return Last;
    }

    public void setLast(String last) {
        Last = last;
    }

    /**
     * Last is text returned exactly as set, so formatting such as trailing zeros is kept.
     */
    private String Last;

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    private String Currency;


}
