/*
 * A plate's name, number and increase figures, all kept as strings.
 */
package com.weldeno.jimustock.model;

public class LeadPlate {
    public String PlateName;
    public String PlateNo;
    public String PercentIncrease;
    public String Increase;
}
