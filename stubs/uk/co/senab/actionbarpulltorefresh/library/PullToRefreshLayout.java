package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Small working replacement of ActionBar-PullToRefresh's layout: a FrameLayout whose children can
 * be pulled down to refresh (see PullToRefreshAttacher), with a progress bar across its top while
 * it is refreshing.
 */
public class PullToRefreshLayout extends FrameLayout {
    private PullToRefreshAttacher attacher;
    private ProgressBar header;
    private boolean refreshing;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    void setPullToRefreshAttacher(PullToRefreshAttacher attacher) {
        this.attacher = attacher;
        if (header == null) {
            // In this stub the refresh header is a plain indeterminate horizontal ProgressBar,
            // added as this layout's own top child; the real library instead shows its header view
            // over the activity's action bar.
            header = new ProgressBar(attacher.getHeaderContext(), null, android.R.attr.progressBarStyleHorizontal);
            header.setIndeterminate(true);
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        header.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    boolean isHeader(View view) {
        return view == header;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (header != null) {
            header.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        }
    }

    public void setRefreshComplete() {
        setRefreshing(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return attacher != null && attacher.onInterceptTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return attacher != null && attacher.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
