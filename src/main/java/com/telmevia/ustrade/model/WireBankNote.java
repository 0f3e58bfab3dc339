package com.telmevia.ustrade.model;

import java.io.Serializable;

/**
 * A bank's wire instructions for depositing to the US account: the bank and its SWIFT code, the
 * clearing firm's name, address and account, and the screenshot of them saved on the phone (path).
 */
public class WireBankNote implements Serializable {
    public String name;
    public String bankName;
    public String bankAdd;
    public String swiftCode;
    public String apexName;
    public String apexAdd;
    public String apexAcct;
    public String path;
}
