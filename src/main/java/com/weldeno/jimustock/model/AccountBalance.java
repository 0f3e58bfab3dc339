/*
 * Holds one local transaction record as three strings, a serial number, a transfer status and an
 * amount, exposed only through getters.
 */
package com.weldeno.jimustock.model;

/**
 * Jimustock-Android-project
 * <p/>
 * 本地流水记录对象
 */
public class AccountBalance {

    private String SerialNo;
    private String BktransStatus;
    private String OccurBalance;

    public String getSerialNo() {
        return SerialNo;
    }

    public String getBktransStatus() {
        return BktransStatus;
    }

    public String getOccurBalance() {
        return OccurBalance;
    }
}
