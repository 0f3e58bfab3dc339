package com.weldeno.commonlib.view.customlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that loads page by page: when its last row comes into view and its footer is neither
 * loading nor at the end, the footer turns to loading and the listener is asked for the next page.
 */
public class JMSPageListView extends ListView implements AbsListView.OnScrollListener {

    /** An adapter whose rows fall into groups under a pinned title. */
    public interface PinnedHeaderAdapter {
        /** 0 no header, 1 the header stays, 2 the row ends its group and pushes the header away. */
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    public LoadingFooter mLoadingFooter;
    public OnLoadNextListener mLoadNextListener;

    public JMSPageListView(Context context) {
        super(context);
        init(context);
    }

    public JMSPageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JMSPageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mLoadingFooter = new LoadingFooter(context);
        addFooterView(mLoadingFooter.getView(), null, false);
        setOnScrollListener(this);
    }

    public void setLoadNextListener(OnLoadNextListener listener) {
        mLoadNextListener = listener;
    }

    public void setState(LoadingFooter.State state) {
        mLoadingFooter.setState(state);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != getHeaderViewsCount() + getFooterViewsCount() && mLoadNextListener != null) {
            mLoadingFooter.setState(LoadingFooter.State.Loading);
            mLoadNextListener.onLoadNext();
        }
    }
}
