/*
 * Pairs a String title with a float value. TitleValueColorEntity extends it with a colour.
 */
package com.weldeno.jimustock.stockentity;

public class TitleValueEntity {
    private String title;
    private float value;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public TitleValueEntity(String title, float value) {
        this.title = title;
        this.value = value;
    }

    /**
     * Leaves the title null and the value 0 until the setters are called.
     */
    public TitleValueEntity() {
        super();
    }
}
