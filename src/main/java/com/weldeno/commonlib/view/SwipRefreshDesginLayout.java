/*
 * Touch events reach track from both onInterceptTouchEvent and onTouchEvent. track asks canPull
 * first, then follows one gesture through initialY and pulling and, when the drag is long enough,
 * calls setRefreshing(true, true). setRefreshing flips the refreshing flag and starts a scale
 * animation on the spinner, which the constructor builds as a hidden 40dp ProgressBar over an
 * off-white oval. While refreshing is true canPull refuses, so no new pull starts until
 * setRefreshing(false).
 */
package com.weldeno.commonlib.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A pull-to-refresh layout in the material style: pulling its child down from the top, further
 * than a sixth of its height, grows a round spinner at the top and, once it has grown, tells the
 * listener to refresh; setRefreshing(false) shrinks the spinner away (see ProgressAnimation and
 * RefreshAnimationListener). Pulling works once SwipDesiginPullToRefresh has set the layout up.
 */
public class SwipRefreshDesginLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int ANIMATION_MILLIS = 200;

    /**
     * The spinner is itself a child of this layout, so canPull skips it when it looks at the
     * children.
     */
    final ProgressBar indicatorView;
    boolean refreshing;
    boolean notifyRefresh;
    OnRefreshListener refreshListener;
    /**
     * Package-private so SwipDesiginPullToRefresh can set it; until then every touch passes
     * through untouched.
     */
    boolean pullEnabled;
    private final int touchSlop;
    private final ShapeDrawable circle = new ShapeDrawable(new OvalShape());
    /**
     * Where the current gesture went down; each pull is measured from this point.
     */
    private float initialY;
    private boolean pulling;

    public SwipRefreshDesginLayout(Context context) {
        this(context, null);
    }

    public SwipRefreshDesginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorView = new ProgressBar(context);
        circle.getPaint().setColor(0xFFFAFAFA);
        indicatorView.setBackground(circle);
        // 40dp in pixels, e.g. density 2.0 gives an 80-pixel spinner with a 40-pixel top margin.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        params.topMargin = size / 2;
        indicatorView.setVisibility(View.GONE);
        addView(indicatorView, params);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the spinner without telling the listener. */
    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, false);
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        // A repeated call does nothing, so a second setRefreshing(true) does not restart the grow
        // animation.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        notifyRefresh = notify;
        // Children inflated after the constructor sit above the spinner in a FrameLayout; this
        // draws it on top of them.
        indicatorView.bringToFront();
        Animation animation;
        if (refreshing) {
            indicatorView.setVisibility(View.VISIBLE);
            setColorViewAlpha(255);
            // Grows from nothing to full size about its own centre.
            animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new ProgressAnimation(this);
        }
        animation.setDuration(ANIMATION_MILLIS);
        animation.setAnimationListener(new RefreshAnimationListener(this));
        // Cancels any grow or shrink still running, so the new animation starts from a clean
        // state.
        indicatorView.clearAnimation();
        indicatorView.startAnimation(animation);
    }

    /** Scales the spinner, 1 full size and 0 gone. */
    void setAnimationProgress(float progress) {
        indicatorView.setScaleX(progress);
        indicatorView.setScaleY(progress);
    }

    /** The opacity of the spinner's round background, 0 to 255. */
    void setColorViewAlpha(int alpha) {
        circle.setAlpha(alpha);
    }

    private boolean canPull(MotionEvent event) {
        if (!pullEnabled || !isEnabled() || refreshing) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any visible content that can still scroll up takes the drag as a scroll, not a pull.
            if (child != indicatorView && child.getVisibility() == View.VISIBLE && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Once track reports a pull, the gesture is taken away from the children.
        return track(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN keeps the later moves coming here even when no child takes the
        // touch.
        return track(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN && pullEnabled || super.onTouchEvent(event);
    }

    private boolean track(MotionEvent event) {
        // Resetting here means a gesture that cannot pull never leaves a stale pulling state for
        // the next one.
        if (!canPull(event)) {
            pulling = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float pulled = event.getY() - initialY;
                // The drag must first pass the touch slop, so small jitters are not taken as a
                // pull.
                pulling = pulling || pulled > touchSlop;
                // E.g. height 1200 gives a threshold of 200: a drag of 20 past a slop of 16 starts
                // pulling, and one of 210 starts the refresh.
                if (pulling && pulled > getHeight() / 6f) {
                    pulling = false;
                    setRefreshing(true, true);
                    return true;
                }
                break;
            // Up and cancel end the gesture without refreshing.
            default:
                pulling = false;
                break;
        }
        return pulling;
    }
}
