package com.weldeno.jimustock.model;

import java.io.Serializable;

/**
 * An ad banner of the news tab: its picture, title and what a tap opens (a jms:// link or a web page).
 */
public class DynamicAvd implements Serializable {
    public String image;
    public String title;
    public String action;
}
