/*
 * Plain view base for line, bar and combined charts. It keeps three axes and highlights the x
 * index under any touch. It draws bars, candles, lines and limit lines with one shared paint.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Stand-in for MPAndroidChart's base of the line, bar and combined charts: axes and their ranges,
 * the content offsets, value-to-pixel transformers, touch selection, and a plain drawing of lines,
 * bars, candles and limit lines.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        invalidate();
    }

    /** The transformer of values on this axis, from the axis range and the x labels. */
    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        int xCount = mData == null ? 0 : mData.getXValCount();
        return new Transformer(mViewPortHandler, xCount, axis.getAxisMinimum(getYMin()), axis.getAxisMaximum(getYMax()));
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    /** Nothing here can invert an axis. */
    public boolean isInverted(YAxis.AxisDependency dependency) {
        return false;
    }

    public boolean isAnyAxisInverted() {
        return isInverted(YAxis.AxisDependency.LEFT) || isInverted(YAxis.AxisDependency.RIGHT);
    }

    /** Keeps the parents from taking the touches, so a gesture stays on the chart. */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /** The data set whose value at the touched x index lies nearest the touch, or null. */
    public DataSet<?> getDataSetByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        DataSet<?> nearest = null;
        float distance = Float.MAX_VALUE;
        for (DataSet<?> set : mData.getDataSets()) {
            Transformer transformer = getTransformer(set.getAxisDependency());
            Entry entry = set.getEntryForXIndex(transformer.xIndexAt(x));
            if (entry != null) {
                float[] point = {entry.getXIndex(), entry.getVal()};
                transformer.pointValuesToPixel(point);
                if (Math.abs(point[1] - y) < distance) {
                    distance = Math.abs(point[1] - y);
                    nearest = set;
                }
            }
        }
        return nearest;
    }

    /** Highlights the value, or clears the highlight for null, and tells the selection listener. */
    public void highlightTouch(Highlight highlight, MotionEvent event) {
        highlightValues(highlight == null ? null : new Highlight[]{highlight});
        if (mSelectionListener == null) {
            return;
        }
        if (highlight == null) {
            mSelectionListener.onNothingSelected();
        } else {
            DataSet<?> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            mSelectionListener.onValueSelected(set == null ? null : set.getEntryForXIndex(highlight.getXIndex()),
                    highlight.getDataSetIndex(), highlight, event);
        }
    }

    /** Every touch selects the x index under it, in the first data set, and passes the touch on. */
    @Override
    protected boolean onChartTouch(MotionEvent event) {
        int xIndex = getTransformer(YAxis.AxisDependency.LEFT).xIndexAt(event.getX());
        highlightTouch(new Highlight(xIndex, 0), event);
        return true;
    }

    /** Interaction settings of the library's gestures; this stand-in's touch is on or off only. */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * This and the three setters below ignore their argument, unlike the library, where each
     * stores a setting that its gestures or drawing then follow.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DataSet<?> set : mData.getDataSets()) {
            Transformer transformer = getTransformer(set.getAxisDependency());
            if (set instanceof BarDataSet) {
                drawBars(canvas, (BarDataSet) set, transformer);
            } else if (set instanceof CandleDataSet) {
                drawCandles(canvas, (CandleDataSet) set, transformer);
            } else if (set instanceof LineDataSet) {
                drawLine(canvas, (LineDataSet) set, transformer);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            for (LimitLine line : axis.getLimitLines()) {
                drawLimitLine(canvas, line, getTransformer(axis == mAxisLeft ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT));
            }
        }
    }

    private void drawBars(Canvas canvas, BarDataSet set, Transformer transformer) {
        float half = transformer.slotWidth() * (1f - set.getBarSpace()) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getYVals().get(i);
            float[] points = {entry.getXIndex(), entry.getVal(), entry.getXIndex(), 0f};
            transformer.pointValuesToPixel(points);
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(points[0] - half, Math.min(points[1], points[3]), points[0] + half, Math.max(points[1], points[3]), mPaint);
        }
    }

    private void drawCandles(Canvas canvas, CandleDataSet set, Transformer transformer) {
        float half = transformer.slotWidth() * 0.4f;
        mPaint.setStrokeWidth(set.getShadowWidth());
        for (CandleEntry entry : set.getYVals()) {
            float[] points = {entry.getXIndex(), entry.getHigh(), entry.getXIndex(), entry.getLow(),
                    entry.getXIndex(), entry.getOpen(), entry.getXIndex(), entry.getClose()};
            transformer.pointValuesToPixel(points);
            mPaint.setColor(entry.getClose() >= entry.getOpen() ? set.getIncreasingColor() : set.getDecreasingColor());
            canvas.drawLine(points[0], points[1], points[2], points[3], mPaint);
            canvas.drawRect(points[4] - half, Math.min(points[5], points[7]), points[4] + half, Math.max(points[5], points[7]) + 1f, mPaint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set, Transformer transformer) {
        int count = set.getEntryCount();
        float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            points[2 * i] = set.getYVals().get(i).getXIndex();
            points[2 * i + 1] = set.getYVals().get(i).getVal();
        }
        transformer.pointValuesToPixel(points);
        mPaint.setStrokeWidth(set.getLineWidth());
        mPaint.setColor(set.getColor(0));
        for (int i = 1; i < count; i++) {
            canvas.drawLine(points[2 * i - 2], points[2 * i - 1], points[2 * i], points[2 * i + 1], mPaint);
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            mPaint.setColor(set.getFillColorWithAlpha());
            float bottom = getHeight() - mViewPortHandler.offsetBottom();
            for (int i = 1; i < count; i++) {
                canvas.drawRect(points[2 * i - 2], Math.max(points[2 * i - 1], points[2 * i + 1]), points[2 * i], bottom, mPaint);
            }
        }
    }

    private void drawLimitLine(Canvas canvas, LimitLine line, Transformer transformer) {
        float[] points = {0f, line.getLimit()};
        transformer.pointValuesToPixel(points);
        mPaint.setColor(line.getLineColor());
        mPaint.setStrokeWidth(line.getLineWidth());
        mPaint.setPathEffect(line.getDash() == null ? null : new DashPathEffect(line.getDash(), 0f));
        canvas.drawLine(mViewPortHandler.offsetLeft(), points[1], getWidth() - mViewPortHandler.offsetRight(), points[1], mPaint);
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(line.getLabelPosition() == LimitLine.LimitLabelPosition.POS_LEFT ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = line.getLabelPosition() == LimitLine.LimitLabelPosition.POS_LEFT ? mViewPortHandler.offsetLeft() : getWidth() - mViewPortHandler.offsetRight();
        canvas.drawText(line.getLabel(), x, points[1] - 4f, mPaint);
    }
}
