/*
 * Adds an int colour to the title and value held by TitleValueEntity.
 */
package com.weldeno.jimustock.stockentity;

public class TitleValueColorEntity extends TitleValueEntity {
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public TitleValueColorEntity(String title, float value, int color) {
        super(title, value);
        this.color = color;
    }

    /**
     * Leaves the title null, the value 0 and the colour 0.
     */
    public TitleValueColorEntity() {
        super();
    }
}
