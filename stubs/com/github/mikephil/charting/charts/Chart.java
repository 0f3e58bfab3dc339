package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's chart view (a renderer, not served): it keeps the data, legend,
 * selection listener and highlights it is handed, and draws its data plainly; with no data it shows the
 * no-data text.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled = true;
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private String mDescription = "";
    private int mDescriptionColor = Color.BLACK;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public float getYMax() {
        return mData == null ? 0f : mData.getYMax();
    }

    public float getYMin() {
        return mData == null ? 0f : mData.getYMin();
    }

    /** The number of values of all the data sets. */
    public int getValueCount() {
        return mData == null ? 0 : mData.getYValCount();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDescription(String description) {
        mDescription = description == null ? "" : description;
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** The app sets no gesture listener, so there is none. */
    public OnChartGestureListener getOnChartGestureListener() {
        return null;
    }

    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights;
        invalidate();
    }

    /** The plain rendering shows the final picture at once. */
    public void animateX(int durationMillis) {
        // This stub ignores durationMillis and only redraws, while the library plays an animation
        // over that many milliseconds.
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getDataSetCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas);
        if (!mDescription.isEmpty()) {
            mPaint.setColor(mDescriptionColor);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - 10f, getHeight() - 10f, mPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnabled && mData != null && onChartTouch(event);
    }

    /** A touch on the chart; true when the chart takes it. */
    protected boolean onChartTouch(MotionEvent event) {
        // Always false here, so the chart never takes a touch; the library's charts react to taps
        // and drags, for instance by highlighting the touched value.
        return false;
    }
}
