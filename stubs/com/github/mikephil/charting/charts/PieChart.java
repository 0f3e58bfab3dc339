package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/** Stand-in for MPAndroidChart's pie chart: a slice a value in its colour, a hole and the centre text, drawn plainly. */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private String centerText = "";
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setCenterText(String text) {
        this.centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    /** Options of the library's renderer that the plain drawing has no use for. */
    public void setUsePercentValues(boolean enabled) {
    }

    /**
     * Ignored here, so the hole stays white; in the library, true makes the hole see-through.
     */
    public void setHoleColorTransparent(boolean enabled) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawSliceText(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        float sum = set.getYValueSum();
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            float sweep = 360f * set.getYVals().get(i).getVal() / sum;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            angle += sweep;
        }
        // Only a plain white hole of half the radius is drawn; the library also draws a
        // translucent ring around the hole by default.
        if (drawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(oval.centerX(), oval.centerY(), radius / 2f, mPaint);
        }
        mPaint.setColor(centerTextColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText, oval.centerX(), oval.centerY(), mPaint);
    }
}
