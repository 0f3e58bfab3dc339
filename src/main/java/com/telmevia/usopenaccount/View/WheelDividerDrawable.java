/*
 * Drawable that marks the WheelView selection band with two horizontal lines at the borders given
 * by getSelectedAreaBorder, drawn with the view's paint.
 */
package com.telmevia.usopenaccount.View;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class WheelDividerDrawable extends Drawable{

    final WheelView view;

    WheelDividerDrawable(WheelView view) {
        this.view = view;
    }

    @Override
    public void draw(Canvas canvas) {

        // The lines span the middle two thirds: with viewWidth 600 they run from x 100 to x 500.
        canvas.drawLine(view.viewWidth*1/6,view.getSelectedAreaBorder()[0],view.viewWidth*5/6,view.getSelectedAreaBorder()[0],view.paint);
        canvas.drawLine(view.viewWidth*1/6,view.getSelectedAreaBorder()[1],view.viewWidth*5/6,view.getSelectedAreaBorder()[1],view.paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN; alpha and colour filter calls are ignored.
        return 0;
    }
}
