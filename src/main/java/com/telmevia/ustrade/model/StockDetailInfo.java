/*
 * Serializable per-stock quote record for US trading, holding name, last price, open, previous
 * close, day and 52-week ranges, change values, volume, amount, trading status and outcome text.
 * Prices and quantities are BigDecimal so decimal values keep their exact scale, while PE,
 * turnover rate, market cap, date and time stay as strings. Each accessor reads or writes one
 * field directly with no checks, so null is accepted everywhere and no field depends on another.
 */
package com.telmevia.ustrade.model;

import com.weldeno.commonlib.model.TradingStatusEnum;

import java.io.Serializable;
import java.math.BigDecimal;

public class StockDetailInfo implements Serializable {
    /**
     * Kept as text rather than a number, so any formatting in the source string is preserved as
     * is.
     */
    private String PE;
    private String TrnoverRate;
    /**
     * Enum from the shared commonlib package; its getter sits here but its setter is at the end of
     * the class.
     */
    private TradingStatusEnum TradingStatus;
    private String Name;
    /**
     * BigDecimal fields compare by scale in equals, so 1.0 and 1.00 differ there; use compareTo
     * for numeric comparison.
     */
    private BigDecimal Amount;
    private String OutCome;
    private String Message;
    /**
     * Nothing recomputes the change fields from Last and PreviousClose; each is stored exactly as
     * set, e.g. Last 10.50 and PreviousClose 10.00 do not fill in 0.50.
     */
    private BigDecimal Last;
    private BigDecimal ChangeFromPreviousClose;
    private BigDecimal PercentChangeFromPreviousClose;
    /**
     * Date and Time are separate strings with no parsing or validation, so any format passed in is
     * kept unchanged.
     */
    private String Date;
    private String Time;
    private BigDecimal Open;
    private BigDecimal PreviousClose;
    private BigDecimal High;
    private BigDecimal Low;
    /**
     * The 52-week high and low are independent fields; nothing checks that High52Weeks is at least
     * Low52Weeks.
     */
    private BigDecimal High52Weeks;
    private BigDecimal Low52Weeks;
    /**
     * Market cap is text while Volume below is BigDecimal, so the two need different handling
     * before arithmetic.
     */
    private String MarketCap;
    private BigDecimal Volume;
    /**
     * Separate from Name so a display name and a Chinese name can both be held for the same stock.
     */
    private String ChineseName;

    public String getPE() {
        return PE;
    }

    public void setPE(String PE) {
        this.PE = PE;
    }

    public String getTrnoverRate() {
        return TrnoverRate;
    }

    public void setTrnoverRate(String trnoverRate) {
        TrnoverRate = trnoverRate;
    }

    public TradingStatusEnum getTradingStatus() {
        return TradingStatus;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public BigDecimal getAmount() {
        return Amount;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public String getOutCome() {
        return OutCome;
    }

    public void setOutCome(String outCome) {
        OutCome = outCome;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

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

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public BigDecimal getOpen() {
        return Open;
    }

    public void setOpen(BigDecimal open) {
        Open = open;
    }

    public BigDecimal getPreviousClose() {
        return PreviousClose;
    }

    public void setPreviousClose(BigDecimal previousClose) {
        PreviousClose = previousClose;
    }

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

    public String getChineseName() {
        return ChineseName;
    }

    public void setChineseName(String chineseName) {
        ChineseName = chineseName;
    }

    /**
     * Completes the TradingStatus accessor pair declared near the top; it stores the enum
     * reference directly.
     */
    public void setTradingStatus(TradingStatusEnum tradingStatus) {
        TradingStatus = tradingStatus;
    }
}
