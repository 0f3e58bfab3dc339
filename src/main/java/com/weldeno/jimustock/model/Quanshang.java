package com.weldeno.jimustock.model;

import java.io.Serializable;

/**
 * A broker that accounts can be transferred to: whether the transfer works in the app, and else
 * the page that guides the user.
 */
public class Quanshang implements Serializable {
    public int id;
    public String name;
    public boolean workable;
    public String guideUrl;
}
