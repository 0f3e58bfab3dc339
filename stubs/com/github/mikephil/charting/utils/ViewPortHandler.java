/*
 * Content width and height are worked out on each call as the size less both offsets.
 */
package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart's view port: the chart's size and the offsets of its content area. */
public class ViewPortHandler {
    private float width;
    private float height;
    private float left;
    private float top;
    private float right;
    private float bottom;

    public void setChartDimens(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        this.left = offsetLeft;
        this.top = offsetTop;
        this.right = offsetRight;
        this.bottom = offsetBottom;
    }

    public float offsetLeft() {
        return left;
    }

    public float offsetTop() {
        return top;
    }

    public float offsetRight() {
        return right;
    }

    public float offsetBottom() {
        return bottom;
    }

    public float contentWidth() {
        return width - left - right;
    }

    public float contentHeight() {
        return height - top - bottom;
    }
}
