/*
 * Generic holder pairing a list of entrusts of type T with TotalNum.
 */
package com.weldeno.commonlib.model;

import java.util.List;

public class TradeRecord<T> {

    public int TotalNum;//总单数

    public List<T> Entrusts;

}
