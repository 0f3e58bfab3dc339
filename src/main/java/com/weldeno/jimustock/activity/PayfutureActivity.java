/*
 * Shows a total withholding amount and a paged list of debt records, loaded 20 at a time from
 * AccountNetWork under request tag 6005. onCreate wires the title bar, list, scroll listener and
 * pull-to-refresh before the first load, so every view field is set before a callback can arrive.
 * pageIndex and noMoreData are shared by three paths: load-next advances the page, refresh resets
 * both to the first page, and onSuccess replaces the rows on page 0 and appends them otherwise.
 * When a short page leaves the list with at most one row, the list is hidden and the debt_history
 * placeholder is shown.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.PayfutureAdapter;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.interfaces.OnLoadNextListener;
import com.weldeno.jimustock.model.Payfuture;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class PayfutureActivity extends BaseActivity implements JMSNetworkCallBack, OnLoadNextListener, OnRefreshListener {
    TwoTextDialog twoTextDialog;
    JMSPageListView listView;
    private TextView payAccountView;
    PullToRefreshLayout pullLayout;
    private AccountNetWork netWork;
    private PayfutureAdapter adapter;
    /**
     * Set when a page comes back empty; onLoadNext then requests nothing more until a refresh
     * clears it.
     */
    private boolean noMoreData;
    /**
     * pageIndex is zero-based: page 0 means the response replaces the adapter contents, and any
     * later page means it is appended.
     */
    private int pageSize = 20, pageIndex;
    @Bind(R.id.debt_history)
    TextView debt_history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payfuture);
        // Must follow setContentView so that the annotated debt_history view already exists when
        // it is bound.
        ButterKnife.bind(this);
        netWork = new AccountNetWork(this);
        pageIndex = 0;
        initTitleBar14();
        findViews();
        initListView();
        initScrollListener();
        initPullToRefresh();
        // The first request uses pageIndex 0, so its result replaces the adapter contents.
        loadData();
    }

    /**
     * init title bar
     */
    private void initTitleBar14() {
        mTitleBar.setCenterTitleView(getString(R.string.account_withholding));
        mTitleBar.setLeftTextViewOnClickListener(new PayfutureCloseListener(this));
        // Picks the white or black question icon from the stored isWhiteStyle preference.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            mTitleBar.setRightImageView(R.drawable.white_question);
        } else {
            mTitleBar.setRightImageView(R.drawable.black_question);
        }
        mTitleBar.setRightImageViewOnClickListener(new PayfutureNoMoneyDialogListener(this));

    }

    private void initPullToRefresh() {
        // Any child of pullLayout can start a pull, and the gesture calls onRefreshStarted on this
        // activity.
        ActionBarPullToRefresh.from(this).allChildrenArePullable().listener(this).setup(pullLayout);
    }

    /**
     * add scroll event to listview
     */
    private void initScrollListener() {
        listView.setOnScrollListener(new PayfutureScrollListener(this));
    }

    /**
     * find views by id
     */
    private void findViews() {
        listView = (JMSPageListView) findViewById(R.id.limit_listview);
        payAccountView = (TextView) findViewById(R.id.pay_account);
        pullLayout = (PullToRefreshLayout) findViewById(R.id.mPullToRefreshLayout);
    }

    private void initListView() {
        adapter = new PayfutureAdapter(this);
        listView.setAdapter(adapter);
        noMoreData = false;
        listView.setLoadNextListener(this);
        // The footer stays hidden until the first response sets it to TheEnd or Idle.
        listView.setState(LoadingFooter.State.Gone);
    }

    private void loadData() {
        // Tag 6005 comes back in onSuccess and Failure to identify this request.
        netWork.getdebt(6005, this, pageIndex, pageSize);
    }

    @Override
    public void onSuccess(int tag, Object o) {
        // Stops the refresh spinner on every success, whether the response came from a pull, the
        // first load or a next page.
        pullLayout.setRefreshComplete();
        if (tag == 6005) {
            Payfuture payfuture = (Payfuture) o;
            payAccountView.setText(BigDecimalUtility.ToDecimal2(payfuture.total));
            if (payfuture.debtHistories.size() != 0) {
                debt_history.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // Page 0, from the first load or a refresh, replaces the rows, so the rows shown
                // before a refresh are dropped rather than duplicated.
                if (pageIndex == 0) {
                    adapter.updataList(payfuture.debtHistories);
                } else {
                    adapter.addList(payfuture.debtHistories);
                    adapter.notifyDataSetChanged();
                }

            } else {
                // An empty page marks the end; on page 0 the adapter is still updated with the
                // empty list, so rows shown before a refresh disappear.
                noMoreData = true;
                if (pageIndex == 0) {
                    adapter.updataList(payfuture.debtHistories);
                }
            }
            // A page shorter than pageSize is the last one. For example, 7 rows with pageSize 20
            // sets TheEnd, while exactly 20 rows leaves the footer Idle so another page can be
            // requested.
            if (payfuture.debtHistories.size() < pageSize) {
                listView.setState(LoadingFooter.State.TheEnd);
                // If the list holds at most one row after the last page, the placeholder text
                // takes its place.
                if (listView.getCount() <= 1) {
                    listView.setVisibility(View.GONE);
                    debt_history.setVisibility(View.VISIBLE);

                }
            } else {
                listView.setState(LoadingFooter.State.Idle);
            }

        }

    }

    @Override
    public void Failure(int tag, Object o) {
        // Stops the spinner and shows the server's message as a short toast; the rows already
        // shown stay as they are.
        pullLayout.setRefreshComplete();
        ResponseError error = (ResponseError) o;
        ToastUtils.shortToast(error.message, this);
    }

    @Override
    public void onLoadNext() {
        // Once an empty page has been seen this does nothing; otherwise it moves to the next
        // zero-based page and requests it.
        if (!noMoreData) {
            pageIndex++;
            loadData();
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        pullLayout.setRefreshing(true);
        // Resetting pageIndex to 0 makes onSuccess replace the rows, and clearing noMoreData lets
        // paging start again.
        pageIndex = 0;
        noMoreData = false;
        listView.setSelection(0);
        loadData();
    }
}
