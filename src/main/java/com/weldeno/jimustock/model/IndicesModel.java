/*
 * Holds an index symbol with its exchange code and an int type. The single constructor sets all
 * three fields together.
 */
package com.weldeno.jimustock.model;

/**
 * 指数代码的实体
 */
public class IndicesModel {


    // 指数代码
    public String symbol;
    // 指数的交易所代码
    public String exchangeCode;

    public int type;

    public IndicesModel(String symbol, String exchangeCode, int type) {
        this.symbol = symbol;
        this.exchangeCode = exchangeCode;
        this.type = type;
    }


}
