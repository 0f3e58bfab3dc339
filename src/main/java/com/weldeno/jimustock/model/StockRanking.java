/*
 * A generic wrapper holding a Data list of T with a separate int Count.
 */
package com.weldeno.jimustock.model;

import java.util.ArrayList;

public class StockRanking<T> {
    public ArrayList<T> Data;
    public int Count;
}
