package com.telmevia.ustrade.model;

/**
 * 内转类型
 */
public enum  DisbursementTypeEnum {
    /**
     * Type of ElectronicRemittance.disbursementTypeEnum: part of the balance or all of it.
     */
    PARTIAL_BALANCE,//部分金额
    FULL_BALANCE,//全部金额
}
