/*
 * Carries the result of a stock detail query as a serializable bean. Prices, the high and low
 * ranges, volume and amount are BigDecimal, while PE, TrnoverRate, MarketCap, date, time and the
 * text fields OutCome and Message stay strings. Every accessor stores or returns the value
 * unchanged, and fields are read and written independently, so no call order is required.
 */
package com.weldeno.jimustock.model;

import com.weldeno.commonlib.model.TradingStatusEnum;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Jimustock-Android-project
 * <p/>
 * 股票详情页查询Model
 */
public class StockDetailInfo implements Serializable {

    /**
     * PE is kept as text even though most numeric fields here are BigDecimal, so it must be parsed
     * before it is used in arithmetic.
     */
    public String getPE() {
        return PE;
    }

    public void setPE(String PE) {
        this.PE = PE;
    }

    private String PE;

    public String getTrnoverRate() {
        return TrnoverRate;
    }

    public void setTrnoverRate(String trnoverRate) {
        TrnoverRate = trnoverRate;
    }

    private String TrnoverRate;

    /**
     * Returns null until setTradingStatus, which sits at the end of the class, has been called.
     */
    public TradingStatusEnum getTradingStatus() {
        return TradingStatus;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    private String Name;

    public BigDecimal getAmount() {
        return Amount;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    /**
     * BigDecimal equals compares both value and scale, so 1.0 and 1.00 are unequal; use compareTo,
     * which returns 0 for them, when checking numeric equality.
     */
    private BigDecimal Amount;

    public String getOutCome() {
        return OutCome;
    }

    public void setOutCome(String outCome) {
        OutCome = outCome;
    }

    /**
     * OutCome and Message are free text stored unchanged; the setters accept null.
     */
    private String OutCome;

    /**
     * 交易状态Enum
     */
    private TradingStatusEnum TradingStatus;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    private String Message;

    public BigDecimal getLast() {
        return Last;
    }

    public void setLast(BigDecimal last) {
        Last = last;
    }

    public BigDecimal getChangeFromPreviousClose() {
        return ChangeFromPreviousClose;
    }

    public void setChangeFromPreviousClose(BigDecimal changeFromPreviousClose) {
        ChangeFromPreviousClose = changeFromPreviousClose;
    }

    public BigDecimal getPercentChangeFromPreviousClose() {
        return PercentChangeFromPreviousClose;
    }

    public void setPercentChangeFromPreviousClose(BigDecimal percentChangeFromPreviousClose) {
        PercentChangeFromPreviousClose = percentChangeFromPreviousClose;
    }

    /**
     * All three are null until set, and arithmetic such as Last.subtract(PreviousClose) throws
     * NullPointerException when either operand is missing.
     */
    private BigDecimal Last;
    private BigDecimal ChangeFromPreviousClose;
    private BigDecimal PercentChangeFromPreviousClose;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    /**
     * Date and Time are separate strings; no combined timestamp is built or validated here.
     */
    private String Date;

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    private String Time;

    public BigDecimal getOpen() {
        return Open;
    }

    public void setOpen(BigDecimal open) {
        Open = open;
    }

    private BigDecimal Open;

    public BigDecimal getPreviousClose() {
        return PreviousClose;
    }

    public void setPreviousClose(BigDecimal previousClose) {
        PreviousClose = previousClose;
    }

    private BigDecimal PreviousClose;

    public BigDecimal getHigh() {
        return High;
    }

    public void setHigh(BigDecimal high) {
        High = high;
    }

    public BigDecimal getLow() {
        return Low;
    }

    public void setLow(BigDecimal low) {
        Low = low;
    }

    public BigDecimal getHigh52Weeks() {
        return High52Weeks;
    }

    public void setHigh52Weeks(BigDecimal high52Weeks) {
        High52Weeks = high52Weeks;
    }

    public BigDecimal getLow52Weeks() {
        return Low52Weeks;
    }

    public void setLow52Weeks(BigDecimal low52Weeks) {
        Low52Weeks = low52Weeks;
    }

    public String getMarketCap() {
        return MarketCap;
    }

    public void setMarketCap(String marketCap) {
        MarketCap = marketCap;
    }


    public BigDecimal getVolume() {
        return Volume;
    }

    public void setVolume(BigDecimal volume) {
        Volume = volume;
    }

    private BigDecimal High;
    private BigDecimal Low;
    private BigDecimal High52Weeks;
    private BigDecimal Low52Weeks;
    /**
     * MarketCap is the one figure in this group kept as a string, so it is returned exactly as set
     * and never parsed here.
     */
    private String MarketCap;
    private BigDecimal Volume;

    public String getChineseName() {
        return ChineseName;
    }

    public void setChineseName(String chineseName) {
        ChineseName = chineseName;
    }

    private String ChineseName;

    public void setTradingStatus(TradingStatusEnum tradingStatus) {
        TradingStatus = tradingStatus;
    }
}
