package com.weldeno.jimustock.model;

import com.weldeno.commonlib.model.Information;

import java.io.Serializable;
import java.util.List;

/**
 * A page of news: its items and how many there are in all.
 */
public class InformationList implements Serializable {
    public int count;
    public List<Information> data;
}
