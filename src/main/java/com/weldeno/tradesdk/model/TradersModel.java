package com.weldeno.tradesdk.model;

import java.io.Serializable;

/**
 * A broker that accounts can be bound to: its id, name and the commission it offers.
 */
public class TradersModel implements Serializable {
    public int id;
    public String name;
    public String commission;
}
