/*
 * A single stock snapshot that uses primitive doubles for prices and volume, so unset values read
 * 0.0 instead of null.
 */
package com.weldeno.jimustock.model;

import java.util.Date;

// 获得的单个股票信息的实体类
public class SingleStockInfo {
  public Date Date;
  public double Last;
  public double Volume;
  public double Open;
  public double High;
  public double PreviousClose;
  public double ChangeFromPreviousClose;
  public double PercentChangeFromPreviousClose;
  public double High52Weeks;
  public double Low;
  public double Low52Weeks;
  public String Time;
  /**
   * MarketCap stays a string, unlike the numeric price fields.
   */
  public String MarketCap;
  public String Message;
  public String OutCome;
}
