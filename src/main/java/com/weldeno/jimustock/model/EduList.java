/*
 * One entry in a change list. Amount uses BigDecimal for exact values, and the other fields are
 * strings or ints.
 */
package com.weldeno.jimustock.model;

import java.math.BigDecimal;

public class EduList {
public String OccurTime;
public int Sign;
public BigDecimal Amount;
public String Description;
public int ChangeType;
}
