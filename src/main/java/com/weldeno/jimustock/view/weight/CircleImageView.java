/*
 * Clips the image to a circle centred in the view and, when border_width is above zero, draws a
 * ring around or over it. The constructor reads the three attributes into a stroke paint, and
 * onDraw sizes both the clip and the ring from the smaller side of the view.
 */
package com.weldeno.jimustock.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.weldeno.jimustock.R;

/**
 * An image shown in a circle, with a ring of border_width in border_color around it (inside the
 * circle when border_overlay is set).
 */
public class CircleImageView extends ImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final int borderWidth;
    private final boolean borderOverlay;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, 0xFFFFFFFF));
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_border_overlay, false);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        // CENTER_CROP fills the whole square so the circular clip leaves no empty edges.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float imageRadius = borderOverlay ? radius : radius - borderWidth;
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, imageRadius, Path.Direction.CW);
        // The clip is saved and restored around the image alone, so the ring below is drawn
        // unclipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // A stroke is centred on its path, so radius - borderWidth/2 fills the band from
            // radius - borderWidth to radius: for a 100 by 80 view with a 4 px border, radius is
            // 40, the image is clipped at 36 and the ring covers 36 to 40; with border_overlay the
            // image reaches 40 and the ring lies over its outer 4 px.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2f, borderPaint);
        }
    }
}
