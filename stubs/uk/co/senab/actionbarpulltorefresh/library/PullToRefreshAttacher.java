package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Small working replacement of ActionBar-PullToRefresh's attacher: watches the layout's touches,
 * and a downward pull of a child that is scrolled to its top, longer than a sixth of the layout's
 * height, starts the refresh and tells the listener.
 */
public class PullToRefreshAttacher {
    private final PullToRefreshLayout layout;
    private final OnRefreshListener listener;
    private final int touchSlop;
    private final Context headerContext;
    private View pulledView;
    private float initialY;
    private boolean pulling;

    PullToRefreshAttacher(Activity activity, PullToRefreshLayout layout, OnRefreshListener listener) {
        EnvironmentDelegate delegate = new EnvironmentDelegate() {
            @Override
            public Context getContextForInflater(Activity host) {
                return host;
            }
        };
        this.layout = layout;
        this.listener = listener;
        this.headerContext = delegate.getContextForInflater(activity);
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    Context getHeaderContext() {
        return headerContext;
    }

    boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    /** Also takes the touches that no child took, so a pull on a plain view counts too. */
    boolean onTouchEvent(MotionEvent event) {
        return track(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN && layout.isEnabled();
    }

    private boolean track(MotionEvent event) {
        if (!layout.isEnabled() || layout.isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pulledView = childAt(event.getX(), event.getY());
                initialY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float pulled = event.getY() - initialY;
                if (!pulling && pulled > touchSlop && (pulledView == null || !pulledView.canScrollVertically(-1))) {
                    pulling = true;
                }
                if (pulling && pulled > layout.getHeight() / 6f) {
                    pulling = false;
                    runRefreshTask();
                    return true;
                }
                break;
            default:
                pulling = false;
                break;
        }
        return pulling;
    }

    /** Starts the refresh: the header shows and the listener is told which view was pulled. */
    public void runRefreshTask() {
        layout.setRefreshing(true);
        if (listener != null) {
            listener.onRefreshStarted(pulledView != null ? pulledView : layout);
        }
    }

    private View childAt(float x, float y) {
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom() && !layout.isHeader(child)) {
                return child;
            }
        }
        return null;
    }
}
