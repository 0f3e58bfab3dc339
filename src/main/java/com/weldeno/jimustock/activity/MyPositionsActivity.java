/*
 * Lists the user's US positions in pages of 50, with pull-to-refresh and load-more. pageIndex is
 * shared by every path. A refresh resets it to 0, onLoadNext increments it, and getPositions sends
 * request 201 for that page. onSuccess replaces the list for page 0 and appends later pages, then
 * sets the footer to show whether more rows may exist. On failure the spinner and footer are
 * cleared and the error is shown. Tapping a row opens the detail screen with the whole list and
 * the tapped position.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telmevia.ustrade.adaptor.MyPositionsAdapter;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;
import com.weldeno.commonlib.view.customlistview.OnLoadNextListener;
import com.weldeno.jimustock.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class MyPositionsActivity extends BaseActivity implements AdapterView.OnItemClickListener, JMSNetworkCallBack, OnLoadNextListener, OnRefreshListener {
    private PullToRefreshLayout refreshLayout;
    private JMSPageListView listView;
    private BaseNetWork netWork;
    private MyPositionsAdapter adapter;
    private View emptyView;
    /**
     * Zero-based page number sent with each request. It decides whether a reply replaces the list
     * or is appended to it.
     */
    private int pageIndex = 0;
    private final int pageSize = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypositions);
        // Must exist before getPositions runs at the end of onCreate.
        netWork = new BaseNetWork(this);
        setupTitleBar();
        setupListView();
        getPositions();
    }

    private void setupTitleBar() {
        mTitleBar.setCenterTitleView(getString(R.string.title_my_positions));
        mTitleBar.setLeftTextViewOnClickListener(new MyPositionsCloseListener(this));
    }

    private void setupListView() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.mypositions_pullrefresh);
        listView = (JMSPageListView) findViewById(R.id.mypositions_listview);
        emptyView = findViewById(R.id.mypositions_no);
        // Now find the PullToRefreshLayout and set it up
        ActionBarPullToRefresh.from(this)
                // Mark All Children as pullable
                .allChildrenArePullable()
                // Set the OnRefreshListener
                .listener(this)
                // Finally commit the setup to our PullToRefreshLayout
                .setup(refreshLayout);
        listView.setLoadNextListener(this);
        listView.setOnItemClickListener(this);
        adapter = new MyPositionsAdapter(this);
        listView.setAdapter(adapter);
        // Shows the refresh spinner while the first request from onCreate runs. onSuccess or
        // Failure turns it off.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadNext() {
        // A short total means the last page has already arrived. With pageIndex 0, 37 rows gives
        // 37 < 50, so the footer shows TheEnd and nothing is requested. Exactly 50 rows sets
        // Loading, moves to page 1 and sends the request, and the next check compares against 100.
        if (adapter.getCount() < (pageIndex + 1) * pageSize) {
            listView.setState(LoadingFooter.State.TheEnd);
        } else {
            listView.setState(LoadingFooter.State.Loading);
            pageIndex++;
            getPositions();
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        // Going back to page 0 makes onSuccess replace the list instead of appending to it.
        pageIndex = 0;
        getPositions();
    }

    public void getPositions() {
        // Request code 201 must match the check in onSuccess. The first account id is read fresh
        // on every call.
        netWork.getMyUSPositions(201, ComApplication.getFirstAccountId(), true, pageIndex, pageSize, this);
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        if (requestCode == 201) {
            ArrayList<CapitalSymbol> list = (ArrayList<CapitalSymbol>) obj;
            refreshLayout.setRefreshComplete();
            // The empty view is updated only for page 0. A later empty page leaves the rows
            // already shown.
            if (pageIndex == 0) {
                adapter.updateList(list);
                updateEmptyView(list);
                updateFooterState(list);
            } else {
                adapter.addList(list);
                updateFooterState(list);
            }

        }
    }

    /**
     * A null or empty first page shows the placeholder and hides the footer.
     */
    private void updateEmptyView(List<CapitalSymbol> list) {
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setState(LoadingFooter.State.Gone);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void updateFooterState(List<CapitalSymbol> list) {
        // A non-empty page shorter than 50 rows is the last one, for example 20 rows, so the
        // footer shows TheEnd. A full page of 50 or an empty page hides the footer.
        if (list.size() != 0 && list != null && list.size() < pageSize) {
            listView.setState(LoadingFooter.State.TheEnd);
        } else {
            listView.setState(LoadingFooter.State.Gone);
        }
    }

    @Override
    public void Failure(int requestCode, Object obj) {
        refreshLayout.setRefreshComplete();
        listView.setState(LoadingFooter.State.Gone);
        showError(obj);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // hasListclick is set before launching, so further taps are ignored while it stays true.
        // The detail screen receives the adapter's whole list as "i1" and the tapped position as
        // "i2".
        if (!hasListclick) {
            hasListclick = true;
            //跳转到详情
            Intent intent = new Intent(this, DetailsAttentionActivity.class);
            intent.putExtra("i1", adapter.getList());
            intent.putExtra("i2", position);
            startActivity(intent);
        }
    }
}
