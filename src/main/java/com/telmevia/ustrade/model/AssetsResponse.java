package com.telmevia.ustrade.model;

import java.math.BigDecimal;

/**
 * Parsed by getAccountAssets; BigDecimal keeps the amounts free of binary floating-point rounding.
 */
public class AssetsResponse {
   public BigDecimal AssetBalance;//账户风险度
    public BigDecimal FundBalance;//可划转余额
    public BigDecimal TotalAssets;//总资产
    public BigDecimal MarketCap;//市值
    public BigDecimal UnfrozenBalance;//非冻结余额
    public BigDecimal FrozenBalance;//冻结余额
    public BigDecimal FetchBalance;//可取现余额
    public BigDecimal EnableBalance;//可交易金额
    public BigDecimal AvailbleCouponAmount;//可用抵用券
    public BigDecimal PositionProfitAndLoss;//总盈亏
    public BigDecimal CurrentBalance;
    public BigDecimal DayProfitAndLoss;// 当日盈亏
    public BigDecimal SettlementAmount;//清算金额
    public BigDecimal ChangeTotalAssets;//变动总资产
    public BigDecimal PercentChangeTotalAssets;//变动总资产百分比
    public BigDecimal PercentPositionProfitAndLoss;//盈亏百分比
    public String Currency;//币种
}
