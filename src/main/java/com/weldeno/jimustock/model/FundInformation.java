/*
 * A serializable summary of main and minor inflow and outflow amounts, all kept as strings.
 */
package com.weldeno.jimustock.model;

import java.io.Serializable;

public class FundInformation implements Serializable {
    /**
     * The array starts with five null slots, so each entry must be assigned before it is read.
     */
    public MainNetInAmount[] mainNetInAmount = new MainNetInAmount[5];
    public String mainInAmount;
    public String mainOutAmount;
    public String minorInAmount;
    public String minorOutAmount;
}
