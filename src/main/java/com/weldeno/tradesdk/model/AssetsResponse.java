/*
 * Holds an account asset summary as public fields, mostly BigDecimal amounts plus a Currency
 * string. TraderNetWork.getAccountAssets passes this type, through AssetsTypeToken, as the result
 * type of its request.
 */
package com.weldeno.tradesdk.model;

import java.math.BigDecimal;

public class AssetsResponse {
	public BigDecimal FetchBalance;
	public BigDecimal AvailbleCouponAmount;
	public BigDecimal UnfrozenBalance;
	public BigDecimal FundBalance;
	public BigDecimal PercentPositionProfitAndLoss;
	public BigDecimal TotalAssets;
	public BigDecimal PercentChangeTotalAssets;
	public BigDecimal ChangeTotalAssets;
	public BigDecimal FrozenBalance;
	public BigDecimal EnableBalance;
	public BigDecimal CurrentBalance;
	public String Currency;
	public BigDecimal AssetBalance;
	public BigDecimal PositionProfitAndLoss;
	public BigDecimal UnSettlementAmount;
	public BigDecimal MarketCap;
	public BigDecimal DebtAmount;
	public BigDecimal DayProfitAndLoss;
}
