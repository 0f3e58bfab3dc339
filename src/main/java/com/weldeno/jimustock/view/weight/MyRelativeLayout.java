package com.weldeno.jimustock.view.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layer over a chart that draws the cross line at the touched value; clearLine takes it away.
 */
public class MyRelativeLayout extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] line;
    private boolean initOver;

    public MyRelativeLayout(Context context) {
        this(context, null);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.rgb(138, 148, 166));
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** Whether the layer has been laid out, so a line can be drawn or cleared. */
    public boolean isInitOver() {
        return initOver;
    }

    public void drawLine(float startX, int startY, float stopX, int stopY) {
        line = new float[]{startX, startY, stopX, stopY};
        invalidate();
    }

    public void clearLine() {
        line = null;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        initOver = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (line != null) {
            canvas.drawLine(line[0], line[1], line[2], line[3], paint);
        }
    }
}
