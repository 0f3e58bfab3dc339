/*
 * Serializable market snapshot for one security: its identity (symbol, names, exchange, type), the
 * day's prices, amount and volume, the 52-week range, currency and the change from the previous
 * close. Prices use BigDecimal, while Time and Date stay strings.
 */
package com.weldeno.commonlib.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class TopViewMarketsInfo implements Serializable {
    public String Symbol;//证券代码
    public String Name;//证券英文名
    public int StockType;//证券类型
    public String ChineseName;//证券中文名
    public String ExchangeCode;//交易所代码
    public BigDecimal Last;//最新成交价格
    public int Type;//证券市场状态
    public BigDecimal Open;
    public BigDecimal High;
    public BigDecimal Low;
    public BigDecimal Amount;
    public BigDecimal PreviousClose;
    public BigDecimal Volume;
    public String Time;
    public String Date;
    public BigDecimal High52Weeks;
    public BigDecimal Low52Weeks;
    public String Currency;// 货币单位
    public BigDecimal ChangeFromPreviousClose;//价格变化值
    public BigDecimal PercentChangeFromPreviousClose;//价格变化百分比
}
