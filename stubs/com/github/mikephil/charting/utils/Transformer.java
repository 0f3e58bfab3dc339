package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's transformer: maps chart values (x index, y value) to pixels in the
 * content area; each x index has a slot of equal width, the value at its middle.
 */
public class Transformer {
    private final ViewPortHandler viewPort;
    private final int xCount;
    private final float yMin;
    private final float yMax;

    public Transformer(ViewPortHandler viewPort, int xCount, float yMin, float yMax) {
        this.viewPort = viewPort;
        this.xCount = Math.max(1, xCount);
        this.yMin = yMin;
        this.yMax = yMax == yMin ? yMin + 1f : yMax;
    }

    /** Rewrites the (x, y) pairs of the array in place as pixels. */
    public void pointValuesToPixel(float[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = viewPort.offsetLeft() + (points[i] + 0.5f) * slotWidth();
            points[i + 1] = viewPort.offsetTop() + (yMax - points[i + 1]) / (yMax - yMin) * viewPort.contentHeight();
        }
    }

    public float slotWidth() {
        return viewPort.contentWidth() / xCount;
    }

    /** The x index whose slot holds this pixel. */
    public int xIndexAt(float pixelX) {
        return (int) Math.floor((pixelX - viewPort.offsetLeft()) / slotWidth());
    }
}
