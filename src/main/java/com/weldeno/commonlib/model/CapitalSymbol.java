/*
 * Serializable record for one instrument. StockNameDao builds it with the seven-argument
 * constructor; it can also be filled through the no-arg constructor and public fields. Identity
 * rests on StockType, Symbol and, when set, ExchangeCode, while hashCode uses only the first two
 * so equal objects hash alike. There are two orderings: compare always ranks by percent change,
 * while compareTo picks its field from the global ComApplication.sortFlag.
 */
package com.weldeno.commonlib.model;

import android.text.TextUtils;

import com.weldeno.commonlib.ComApplication;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

public class CapitalSymbol implements Serializable,Comparable,Comparator{
	
	public static final long serialVersionUID = -5089239088941747946L;
	public String Symbol;
	public String Name;
	public String ChineseName;
	public String StockType;
	public String ExchangeCode;
	public Integer Type = -1;
	public String InsertDate;
	public String Volume;
	public String PinYin;
	public String Currency;

	public BigDecimal Last;
	public BigDecimal PreClose;
	public BigDecimal ChangeFromPreviousClose;
	public BigDecimal PercentChangeFromPreviousClose;
	public BigDecimal CostPrice;
    public String StockAccount;
    public BigDecimal CurrentAmount;
    public BigDecimal EnableAmount;
	public  BigDecimal DailyPercentChange;
	public  BigDecimal DailyChange;
	public Integer Sort;

	public Integer Id;
	public Byte Status;
	//市值
    public BigDecimal MarketCap;
    //是否持仓
    public boolean IsPosition;
    //收益平衡
    public BigDecimal IncomeBalance;
    //标的收益平衡比例
    public BigDecimal PercentIncomeBalance;
    
    public SymbolRegionType  SymbolRegionType; 		
	 
    public TradingStatusEnum TradingStatus;
    //持仓描述
    public String PositionStr;
	
	public CapitalSymbol(){
		
	}
	
	public CapitalSymbol(String symbol ,String name,String chineseName,String stockType,String exchangeCode,int type,String pinYin){
		this.Symbol = symbol;
		this.Name = name;
		this.ChineseName = chineseName;
		this.StockType = stockType;
		this.ExchangeCode = exchangeCode;
		this.Type = type;
		this.PinYin = pinYin;
	}
	@Override
	public int compare(Object obj1, Object obj2) {
		CapitalSymbol symbol1 = (CapitalSymbol) obj1;
		CapitalSymbol symbol2 = (CapitalSymbol) obj2;
		int rs = 0;
		if (symbol1.PercentChangeFromPreviousClose != null && symbol2.PercentChangeFromPreviousClose != null) {
			rs = symbol1.PercentChangeFromPreviousClose.compareTo(symbol2.PercentChangeFromPreviousClose);
		} else if (symbol1.PercentChangeFromPreviousClose == null && symbol2.PercentChangeFromPreviousClose != null) {
			rs = -1;
		} else if (symbol1.PercentChangeFromPreviousClose != null && symbol2.PercentChangeFromPreviousClose == null) {
			rs = 1;
		}
		return rs;
	}
	

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CapitalSymbol)) {
			return false;
		}
		CapitalSymbol symbol = (CapitalSymbol) o;
		// A match needs a non-empty, equal StockType and an equal Symbol. ExchangeCode must also
		// match only when this object's own value is non-empty. Every other case falls back to
		// identity.
		if (!TextUtils.isEmpty(StockType) && StockType.equals(symbol.StockType)) {
			if (!TextUtils.isEmpty(ExchangeCode)) {
				if (Symbol.equals(symbol.Symbol) && ExchangeCode.equals(symbol.ExchangeCode)) {
					return true;
				}
			} else if (Symbol.equals(symbol.Symbol)) {
				return true;
			}
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Uses only StockType and Symbol, which every non-identity match in equals requires to be
		// equal, so objects that differ only in ExchangeCode still hash alike.
		int result = StockType == null ? 0 : StockType.hashCode();
		result = 31 * result + (Symbol == null ? 0 : Symbol.hashCode());
		return result;
	}
	
	@Override
	public int compareTo(Object obj) {
		int rs = 0;
		CapitalSymbol symbol1 = this;
		CapitalSymbol symbol2 = (CapitalSymbol) obj;
		// Flag 1 or 2 orders by percent change and flag 3 or 4 by Last, both ascending with null
		// first. Any other flag makes every pair compare equal, so a stable sort keeps the input
		// order.
		if (ComApplication.sortFlag == 1
				|| ComApplication.sortFlag == 2) {
			if (symbol1.PercentChangeFromPreviousClose != null && symbol2.PercentChangeFromPreviousClose != null) {
				rs = symbol1.PercentChangeFromPreviousClose.compareTo(symbol2.PercentChangeFromPreviousClose);
			} else if (symbol1.PercentChangeFromPreviousClose == null && symbol2.PercentChangeFromPreviousClose != null) {
				rs = -1;
			} else if (symbol1.PercentChangeFromPreviousClose != null && symbol2.PercentChangeFromPreviousClose == null) {
				rs = 1;
			}
		} else if ((ComApplication.sortFlag == 3)
				|| (ComApplication.sortFlag == 4)) {
			if (symbol1.Last != null && symbol2.Last != null) {
				rs = symbol1.Last.compareTo(symbol2.Last);
			} else if (symbol2.Last == null && symbol1.Last != null) {
				rs = 1;
			} else if (symbol2.Last != null && symbol1.Last == null) {
				rs = -1;
			}
		}
		return rs;
	}	
	
	@Override
	public String toString() {
		// Joins StockType, ExchangeCode (only if non-empty) and Symbol with no separator. For
		// example, "1", "X" and "ABC" give "1XABC", and a null StockType is appended as "null".
		StringBuffer sb = new StringBuffer();
		sb.append(StockType);
		if (!TextUtils.isEmpty(ExchangeCode)) {
			sb.append(ExchangeCode);
		}
		sb.append(Symbol);
		return sb.toString();
	}
	
}
