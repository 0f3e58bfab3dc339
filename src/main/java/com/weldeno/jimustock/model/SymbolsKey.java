/*
 * A serializable pair of an exchange code and a symbol string.
 */
package com.weldeno.jimustock.model;

import java.io.Serializable;

public class SymbolsKey implements Serializable {
    public String exchangecode;
    public String symbol;

}
