package com.weldeno.jimustock.model;

import java.io.Serializable;

/**
 * An executive of a company: name, post and the year the post began.
 */
public class ServingExecutivesInfo implements Serializable {
    public String name;
    public String post;
    public String startYear;
}
