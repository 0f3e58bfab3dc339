/*
 * Holds one chart line: its float points, title, colour and whether it is shown. Points can be
 * given as a whole list or appended one at a time.
 */
package com.weldeno.jimustock.stockentity;

import java.util.ArrayList;
import java.util.List;

public class LineEntity {
    private List<Float> lineData;
    private String title;
    private int lineColor;
    /**
     * Defaults to true, so a new line is shown unless it is switched off.
     */
    private boolean display=true;

    public LineEntity(){

    }

    /**
     * Keeps the caller's list reference, so later put calls add to that same list.
     */
    public LineEntity(List<Float> lineData, String title, int color){
        this.lineData=lineData;
        this.title=title;
        this.lineColor=color;
    }

    public List<Float> getLineData() {
        return lineData;
    }

    public void setLineData(List<Float> lineData) {
        this.lineData = lineData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    /**
     * Creates the list on first use, so an entity built with the no-arg constructor can be filled
     * point by point.
     */
    public void put(float close) {
        if (lineData==null){
            lineData=new ArrayList<>();
        }
        lineData.add(close);
    }
}
