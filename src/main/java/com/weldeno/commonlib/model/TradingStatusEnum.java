/*
 * Trading status codes, each with its Chinese description in des.
 */
package com.weldeno.commonlib.model;

/**
 * 交易状态的枚举
 */
public enum TradingStatusEnum {

    HL("长期停牌"),

    HS("短期停牌"),

    N("正常交易");

    public String des;

    TradingStatusEnum(String des) {
        this.des = des;
    }
}
