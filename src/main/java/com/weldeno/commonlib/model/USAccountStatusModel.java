/*
 * Account status and rejection details for one account; AccountStatus is -1 until assigned.
 */
package com.weldeno.commonlib.model;

public class USAccountStatusModel {

    public int AccountStatus = -1;

    public boolean ExistWireIn;

    public String RejectMsg;

    public String RejectCode;

    public String PinYinName;

    public String UsAccountId;

    public String ApexAccountId;

    public String PinYinAddress;

}
