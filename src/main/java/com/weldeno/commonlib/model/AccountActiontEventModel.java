/*
 * Carries a type string. Its three market constants are per-instance fields, not static.
 */
package com.weldeno.commonlib.model;

public class AccountActiontEventModel {

    public final String TYPE_US = "US";
    public final String TYPE_A = "A";
    public final String TYPE_HK="HK";

    public String type;

}
