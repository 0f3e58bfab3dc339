package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's line data set: entries joined by a line of the given width. */
public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private boolean drawFilled;
    private int fillColor;
    private int fillAlpha = 85;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    /** The fill colour with the fill alpha. */
    public int getFillColorWithAlpha() {
        return (fillAlpha << 24) | (fillColor & 0xffffff);
    }

    /** Circles, holes and cubic curves are the library's drawing options; the plain rendering has none. */
    public void setDrawCircles(boolean enabled) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setDrawCubic(boolean enabled) {
    }
}
