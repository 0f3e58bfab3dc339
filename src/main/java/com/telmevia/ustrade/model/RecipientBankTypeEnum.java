package com.telmevia.ustrade.model;

/**
 * 收益人银行标识 类型
 */
public enum  RecipientBankTypeEnum {
    /**
     * Type of ElectronicRemittance.recipientBankType: ABA for US banks, BIC otherwise.
     */
    ABA,//美国开户
    BIC,//非美国开户
}
