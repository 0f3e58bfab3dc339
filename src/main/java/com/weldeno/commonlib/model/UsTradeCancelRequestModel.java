/*
 * Carries the stock type and entrust number of an order to cancel.
 */
package com.weldeno.commonlib.model;

/**
 * 美股交易撤销传递的模型。
 */
public class UsTradeCancelRequestModel {

    public String stockType;

    public String entrustNumber;
}
