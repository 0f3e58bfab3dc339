/*
 * Extends the common stock model with two list-date strings and a position flag.
 */
package com.weldeno.jimustock.model;

import com.weldeno.commonlib.model.GeneralStockModel;

public class NewSymbol extends GeneralStockModel {
    public String ListDate;
    public String StrListDate;
    public boolean IsPosition;
}
