/*
 * Holds five levels of buy and sell prices and volumes as BigDecimal fields, numbered 1 to 5 and
 * declared in no fixed order. It implements Serializable so instances can go through Java
 * serialization.
 */
package com.weldeno.tradesdk.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class Positions implements Serializable{

	public BigDecimal SellPrice5;
	public BigDecimal BuyVolume2;
	public BigDecimal BuyPrice2;
	public BigDecimal BuyVolume5;
	public BigDecimal BuyVolume3;
	public BigDecimal BuyPrice3;
	public BigDecimal BuyVolume1;
	public BigDecimal BuyPrice5;
	public BigDecimal BuyPrice4;
	public BigDecimal SellVolume5;
	public BigDecimal SellVolume4;
	public BigDecimal SellVolume3;
	public BigDecimal SellVolume2;
	public BigDecimal SellVolume1;
	public BigDecimal BuyPrice1;
	public BigDecimal SellPrice4;
	public BigDecimal BuyVolume4;
	public BigDecimal SellPrice2;
	public BigDecimal SellPrice3;
	public BigDecimal SellPrice1;
}
