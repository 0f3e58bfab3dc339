package com.weldeno.jimustock.model;

import java.io.Serializable;

/**
 * A symbol as the watch-list requests send and return it: its code, stock type and exchange.
 */
public class PortfolioParameter implements Serializable {
    public String symbol;
    public String type;
    public String exchangeCode;

    public PortfolioParameter(String symbol, String exchangeCode, String type) {
        this.symbol = symbol;
        this.exchangeCode = exchangeCode;
        this.type = type;
    }
}
