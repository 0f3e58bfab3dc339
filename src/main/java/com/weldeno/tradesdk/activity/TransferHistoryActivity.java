/*
 * Shows a transfer history list that is loaded page by page through
 * TraderNetWork.getTransferHistory. Each request is tagged 1100, the code that onSuccess and
 * Failure switch on, and asks for 20 rows. The page counter moves on only after a full page
 * arrives. Pull-to-refresh or a new filter resets it to 0, so the next response replaces the list
 * instead of appending. For stock type "1", a title menu sets menuIndex, which picks the ALL, IN
 * or OUT type sent, the empty message and the top layout. Other stock types send a null type.
 */
package com.weldeno.tradesdk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.HeaderPopupWindowCallBack;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;
import com.weldeno.commonlib.view.customlistview.OnLoadNextListener;
import com.weldeno.commonlib.view.weight.HeaderMenuPopupWindow;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.adapter.TransferHistoryAdapter;
import com.weldeno.tradesdk.network.TraderNetWork;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class TransferHistoryActivity extends BaseActivity implements HeaderPopupWindowCallBack,
        JMSNetworkCallBack, OnLoadNextListener, OnRefreshListener {
    public static final String EXTRA_PARAM_STOCKTYPE = "extra_stocktype";
    private TextView noDataText;
    public static final String TRANSFERTYPE_ALL = "ALL";
    public static final String TRANSFERTYPE_IN = "IN";
    public static final String TRANSFERTYPE_OUT = "OUT";
    private TransferHistoryAdapter adapter;
    private TraderNetWork netWork;
    private PullToRefreshLayout refreshLayout;
    private JMSPageListView listView;
    private RelativeLayout topLayout;
    /**
     * The next page to request. It starts at 0 and grows by one for each response of exactly 20
     * rows.
     */
    private int page = 0;
    /**
     * The filter chosen in the header menu: 0 means all, 1 means in, and any other value means
     * out.
     */
    private int menuIndex = 0;
    HeaderMenuPopupWindow headerMenu;
    private String stockType;
    private String[] headerMenuTitles;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.transfer_history_layout);
        initData();
        initTitle();
        initViews();
        // The first load runs before any pull, so the spinner is started by hand. Page is still 0
        // here, so the response replaces the list.
        refreshLayout.setRefreshing(true);
        refreshData(page, 20, getTransferType());

    }

    private void initData() {
        headerMenuTitles = new String[]{
                getString(R.string.transferhistory_all), getString(R.string.transferhistory_in),
                getString(R.string.transferhistory_out)
        };
        if (getIntent() != null) {
            stockType = getIntent().getStringExtra(EXTRA_PARAM_STOCKTYPE);
        }
        // A missing or empty extra falls back to "2", so initTitle and getTransferType can call
        // equals on stockType without a null check.
        if (TextUtils.isEmpty(stockType)) stockType = "2";
        netWork = new TraderNetWork(this);
    }

    public void initTitle() {
        mTitleBar.setLeftViewOnClickListener(new TransferHistoryCloseListener(this));
        // Only stock type "1" gets the filter menu. Otherwise headerMenu stays null and the title
        // shows the plain history heading.
        if (stockType.equals("1")) {
            mTitleBar.setCenterTitleView(headerMenuTitles[0]);
            headerMenu = new HeaderMenuPopupWindow(this, headerMenuTitles, this);
            mTitleBar.setShowHeaderMenuListener(new TransferHistoryMenuClickListener(this));
        } else {
            mTitleBar.setCenterTitleView(getString(R.string.title_transferhistory));
        }
    }

    private void initViews() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.transferhistory_pullrefresh);
        listView = (JMSPageListView) findViewById(R.id.transferhistory_listview);
        noDataText = (TextView) findViewById(R.id.transferhistory_no);
        topLayout = (RelativeLayout) findViewById(R.id.transferhistory_toplayout);
        ActionBarPullToRefresh.from(this)
                .allChildrenArePullable()
                .listener(this)
                .setup(refreshLayout);
        adapter = new TransferHistoryAdapter(this);
        listView.setAdapter(adapter);
        listView.setLoadNextListener(this);
        // The footer stays hidden until onLoadNext asks for another page.
        listView.setState(LoadingFooter.State.Gone);
        updateTopLayout();
    }

    @Override
    public void onRefreshStarted(View view) {
        page = 0;
        refreshData(page, 20, getTransferType());
    }

    public void refreshData(int page, int size, String type) {
        netWork.getTransferHistory(1100, stockType,
                ComApplication.getFirstAccountId(), page, size, type, this);
    }

    @Override
    public void onLoadNext() {
        // Fewer rows than page × 20 means the last response was short, so nothing more is fetched.
        // For example, page 2 with 35 rows ends, while page 2 with 40 rows requests page 2.
        if (adapter.getCount() < page * 20) {
            listView.setState(LoadingFooter.State.TheEnd);
        } else {
            listView.setState(LoadingFooter.State.Loading);
            refreshData(page, 20, getTransferType());
        }
    }

    @Override
    public void OnClickHeaderMenu(String title, int index) {
        menuIndex = index;
        mTitleBar.setCenterTitleView(title);
        updateTopLayout();
        page = 0;
        // The old filter's rows are cleared at once so they are not shown while the new first page
        // loads.
        adapter.updateList(new ArrayList(), menuIndex);
        refreshData(page, 20, getTransferType());
        refreshLayout.setRefreshing(true);
    }

    private void updateTopLayout() {
        // The top layout is shown only for filter 0. This is applied in initViews and again on
        // each filter change.
        switch (menuIndex) {
            case 0:
                topLayout.setVisibility(View.VISIBLE);
                break;
            default:
                topLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object resultData) {
        switch (requestCode) {
            case 1100:
                ArrayList list = (ArrayList) resultData;
                refreshLayout.setRefreshComplete();
                // A response for page 0 replaces the list and toggles the empty message. A later
                // page is appended, and fewer than 20 rows marks the end. For example, 7 rows on
                // page 1 are added, the footer shows TheEnd, and page stays 1.
                if (page == 0) {
                    if (list == null || list.size() == 0) {
                        setNoDataAlert(true);
                    } else {
                        setNoDataAlert(false);
                    }
                    adapter.updateList(list, menuIndex);
                } else {
                    adapter.addMoreData(list);
                    if (list != null && list.size() < 20) {
                        listView.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listView.setState(LoadingFooter.State.Gone);
                    }
                }
                // Only a full page of 20 moves page on, so a short page leaves it where it was.
                if (list != null && list.size() == 20) {
                    page++;
                }
                break;
        }
    }

    public void setNoDataAlert(boolean noData) {
        // The empty-list text depends on stock type and, for type "1", on the filter. Its
        // visibility follows noData.
        if (stockType != null && stockType.equals("1")) {
            if (menuIndex == 0) {
                noDataText.setText(getString(R.string.transferhistory_all_no));
            } else if (menuIndex == 1) {
                noDataText.setText(getString(R.string.transferhistory_in_no));
            } else {
                noDataText.setText(getString(R.string.transferhistory_out_no));
            }
        } else {
            noDataText.setText(getString(R.string.transferhistory_no));
        }
        if (noData) {
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
        }
    }

    @Override
    public void Failure(int requestCode, Object resultData) {
        switch (requestCode) {
            case 1100:
                // In this class, only first-page loads start the pull spinner, so only they stop
                // it here. The footer is hidden in either case.
                if (page == 0) {
                    refreshLayout.setRefreshComplete();
                }
                listView.setState(LoadingFooter.State.Gone);
                break;
        }
        // This runs for every request code and shows the result as an error toast when it is
        // non-null.
        ResponseError error = ((ResponseError) resultData);
        if (error != null)
            ToastUtils.showError(TransferHistoryActivity.this, error);
    }

    public String getTransferType() {
        // Maps menuIndex to the type sent with each request; for example, index 1 gives "IN". For
        // stock types other than "1" the type is null.
        if (stockType.equals("1")) {
            if (menuIndex == 0) {
                return TRANSFERTYPE_ALL;
            } else if (menuIndex == 1) {
                return TRANSFERTYPE_IN;
            } else {
                return TRANSFERTYPE_OUT;
            }
        } else {
            return null;
        }
    }
}
