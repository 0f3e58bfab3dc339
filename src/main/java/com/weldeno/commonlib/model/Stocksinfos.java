package com.weldeno.commonlib.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Quote snapshot for one security. High, High52Weeks and PreviousClose are Strings while Last, Low
 * and Open are BigDecimal, so mixed comparisons need parsing first.
 */
public class Stocksinfos implements Serializable {
    public String SymbolId;// 证券ID
    public String Symbol;// 股票代码
    public String ExchangeCode;// 交易所代码
    public String Name;// 股票英文名
    public String ChineseName;// 股票中文名
    public String High;//最高价
    public String High52Weeks;//52周最高
    public BigDecimal Low52Weeks;//52周最低
    public String Currency;
    public BigDecimal Last;// 实时价
    public BigDecimal Open;// 开盘价
    public String PreviousClose;
    public BigDecimal ChangeFromPreviousClose;// 价格变化值
    public BigDecimal PercentChangeFromPreviousClose;//价格变化百分比
    public BigDecimal Low;//最低价
    public BigDecimal Volume;//成交量
    public BigDecimal MarketCap;//市值
    public String TrnoverRate;//换手率
    public String PE;//市盈率
    public String Time;// 时间
    public String Date;// 日期
    public int StockType;
    public String OutCome;
    public TradingStatusEnum TradingStatus;//交易状态
}
