/*
 * Quote record in which every market value, including prices, changes, volume, PE and market cap,
 * is held as a raw String, alongside symbol, exchange code, currency, an int stock type and a
 * symbol id. Unlike StockDetailInfo it is not Serializable, and its TradingStatus is a String
 * rather than the commonlib enum. All members are plain getter and setter pairs with no parsing,
 * checks or links between fields, so any value, null included, is stored exactly as passed.
 */
package com.telmevia.ustrade.model;

public class Stocksinfos {
    /**
     * Numeric-looking fields stay strings, so arithmetic needs explicit parsing, e.g. new
     * BigDecimal("12.5") for a High of "12.5"; a blank or non-numeric value would throw
     * NumberFormatException at that point.
     */
    private String High;
    private String OutCome;
    private String Symbol;
    private String Time;
    private String High52Weeks;
    /**
     * Plain text here, whereas StockDetailInfo types the same field as TradingStatusEnum, so
     * moving a value between the two needs a conversion step.
     */
    private String TradingStatus;
    private String TrnoverRate;
    /**
     * Exchange code, currency and symbol are only present here and have no counterpart in
     * StockDetailInfo.
     */
    private String ExchangeCode;
    private String PercentChangeFromPreviousClose;
    private String Date;
    private String PreviousClose;
    private String Open;
    private String Name;
    private String Last;
    private String ChineseName;
    private String ChangeFromPreviousClose;
    private String Low;
    private String Low52Weeks;
    private String Volume;
    private String PE;
    private String Currency;
    private String MarketCap;

    /**
     * Only primitive field, so it defaults to 0 rather than null when never set.
     */
    private int StockType;
    /**
     * Stored independently of Symbol; nothing keeps the two in step.
     */
    private String SymbolId;

    /**
     * Parameters share the capitalised field names, so the this. prefix is required; without it
     * the assignment would write the parameter to itself and leave the field null.
     */
    public void setHigh(String High){
        this.High = High;
    }
    public String getHigh(){
        return this.High;
    }
    public void setOutCome(String OutCome){
        this.OutCome = OutCome;
    }
    public String getOutCome(){
        return this.OutCome;
    }
    public void setSymbol(String Symbol){
        this.Symbol = Symbol;
    }
    public String getSymbol(){
        return this.Symbol;
    }
    public void setTime(String Time){
        this.Time = Time;
    }
    public String getTime(){
        return this.Time;
    }
    public void setHigh52Weeks(String High52Weeks){
        this.High52Weeks = High52Weeks;
    }
    public String getHigh52Weeks(){
        return this.High52Weeks;
    }
    public void setTradingStatus(String TradingStatus){
        this.TradingStatus = TradingStatus;
    }
    public String getTradingStatus(){
        return this.TradingStatus;
    }
    public void setTrnoverRate(String TrnoverRate){
        this.TrnoverRate = TrnoverRate;
    }
    public String getTrnoverRate(){
        return this.TrnoverRate;
    }
    public void setExchangeCode(String ExchangeCode){
        this.ExchangeCode = ExchangeCode;
    }
    public String getExchangeCode(){
        return this.ExchangeCode;
    }
    public void setPercentChangeFromPreviousClose(String PercentChangeFromPreviousClose){
        this.PercentChangeFromPreviousClose = PercentChangeFromPreviousClose;
    }
    public String getPercentChangeFromPreviousClose(){
        return this.PercentChangeFromPreviousClose;
    }
    public void setDate(String Date){
        this.Date = Date;
    }
    public String getDate(){
        return this.Date;
    }
    public void setPreviousClose(String PreviousClose){
        this.PreviousClose = PreviousClose;
    }
    public String getPreviousClose(){
        return this.PreviousClose;
    }
    public void setOpen(String Open){
        this.Open = Open;
    }
    public String getOpen(){
        return this.Open;
    }
    public void setName(String Name){
        this.Name = Name;
    }
    public String getName(){
        return this.Name;
    }
    public void setLast(String Last){
        this.Last = Last;
    }
    public String getLast(){
        return this.Last;
    }
    public void setChineseName(String ChineseName){
        this.ChineseName = ChineseName;
    }
    public String getChineseName(){
        return this.ChineseName;
    }
    public void setChangeFromPreviousClose(String ChangeFromPreviousClose){
        this.ChangeFromPreviousClose = ChangeFromPreviousClose;
    }
    public String getChangeFromPreviousClose(){
        return this.ChangeFromPreviousClose;
    }
    public void setLow(String Low){
        this.Low = Low;
    }
    public String getLow(){
        return this.Low;
    }
    public void setLow52Weeks(String Low52Weeks){
        this.Low52Weeks = Low52Weeks;
    }
    public String getLow52Weeks(){
        return this.Low52Weeks;
    }
    public void setVolume(String Volume){
        this.Volume = Volume;
    }
    public String getVolume(){
        return this.Volume;
    }
    public void setPE(String PE){
        this.PE = PE;
    }
    public String getPE(){
        return this.PE;
    }
    public void setCurrency(String Currency){
        this.Currency = Currency;
    }
    public String getCurrency(){
        return this.Currency;
    }

    public int getStockType() {
        return StockType;
    }

    /**
     * Lower-case parameter name, so the bare field name on the left already refers to the field
     * here.
     */
    public void setStockType(int stockType) {
        StockType = stockType;
    }

    public String getSymbolId() {
        return SymbolId;
    }

    public void setSymbolId(String symbolId) {
        SymbolId = symbolId;
    }

    /**
     * MarketCap is declared with the other quote fields but its accessors come last; behaviour is
     * the same plain read and write.
     */
    public String getMarketCap() {
        return MarketCap;
    }

    public void setMarketCap(String marketCap) {
        MarketCap = marketCap;
    }
}
