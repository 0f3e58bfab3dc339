/*
 * Extends Information with string fields for a tag, symbol, stock type, exchange code and insert
 * time, each set and read unchanged through plain accessors, and keeps its own path value.
 */
package com.weldeno.jimustock.model;

/**
 * Jimustock-Android-project
 * <p/>
 * 从本地数据库获取到的信息对象
 */
public class LocalInformation extends Information {

    /**
     * Backs the overridden getPath and setPath below; by dynamic dispatch, those calls on any
     * Information reference that holds a LocalInformation read and write this field.
     */
    private String path;

    /**
     * 标签区分类型
     */
    private String tag;
    
    /**
     * 股票名称
     */
    private String symbol;
    
    /**
     * 股票类型
     */
    private String stocktype;
    
    public String getTag() {
        return tag;
    }
    public String getSymbol() {
        return symbol;
    }
    public String getStocktype() {
        return stocktype;
    }
    public String getExchangeCode() {
        return exchangeCode;
    }
    /**
     * Returned exactly as set; no date parsing happens here.
     */
    public String getInsertDate() {
        return insertDate;
    }
    
    public void setTag(String tag) {
        this.tag = tag;
    }
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
    public void setStocktype(String stocktype) {
        this.stocktype = stocktype;
    }
    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }
    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }
    /**
     * 交易所编码
     */
    private String exchangeCode;
    /**
     * 当前记录的提交时间
     */
    private String insertDate;

    /**
     * @return 本地信息对象的path
     */
    @Override
    public String getPath() {
        return path;
    }

    /**
     * 设置path 
     */
    @Override
    public void setPath(String path) {
        this.path = path;
    }

}
