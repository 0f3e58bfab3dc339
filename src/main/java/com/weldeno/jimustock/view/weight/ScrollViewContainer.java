package com.weldeno.jimustock.view.weight;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Two pages one above the other: the quote page and, under it, the detail tabs. Pulling up on the
 * quote page, once its scroll view is at the bottom (setTopScrollViewSlip), slides the detail page
 * in; pulling down on the detail page, once its list is at the top (setScrollViewSlip), slides
 * back. A pull shorter than a fifth of the height springs back. The handler is told 1 when the
 * detail page comes in, and 0 when a slide has ended.
 */
public class ScrollViewContainer extends RelativeLayout {
    private final int touchSlop;
    private Handler handler;
    private boolean topSlip = true;
    private boolean bottomSlip = true;
    private boolean onBottomPage;
    private boolean dragging;
    private float downY;

    public ScrollViewContainer(Context context) {
        this(context, null);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setmHandler(Handler handler) {
        this.handler = handler;
    }

    /** Whether the quote page may be pulled up now. */
    public void setTopScrollViewSlip(boolean slip) {
        topSlip = slip;
    }

    /** Whether the detail page may be pulled down now. */
    public void setScrollViewSlip(boolean slip) {
        bottomSlip = slip;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = onBottomPage ? -getHeight() : 0;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            int top = i * getHeight() + offset;
            child.layout(0, top, getWidth(), top + getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moved = event.getY() - downY;
                dragging = onBottomPage ? bottomSlip && moved > touchSlop : topSlip && -moved > touchSlop;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging || getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        float moved = event.getY() - downY;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            getChildAt(0).setTranslationY(moved);
            getChildAt(1).setTranslationY(moved);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            getChildAt(0).setTranslationY(0);
            getChildAt(1).setTranslationY(0);
            if (Math.abs(moved) > getHeight() / 5f) {
                onBottomPage = !onBottomPage;
                if (handler != null) {
                    // 1 while the detail page comes in (its tabs are set up, the title bar shows
                    // progress), then 0 once it has slid.
                    if (onBottomPage) {
                        handler.sendEmptyMessage(1);
                    }
                    handler.sendEmptyMessage(0);
                }
            }
            requestLayout();
        }
        return true;
    }
}
