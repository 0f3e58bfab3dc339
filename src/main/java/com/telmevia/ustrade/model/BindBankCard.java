/*
 * A Serializable pair of card number and SWIFT code; getBindUSBank parses a list of these.
 */
package com.telmevia.ustrade.model;

import java.io.Serializable;

public class BindBankCard implements Serializable {
    public String bankCard;//银行卡号
    public String swiftCode;//SWIFT
}
