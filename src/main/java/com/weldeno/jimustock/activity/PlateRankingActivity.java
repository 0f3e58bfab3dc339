/*
 * Lists sector plates ranked either as leading gainers or as hot plates, chosen by the
 * STOCK_SYMBOL_TITLE intent extra, and opens StockRankingActivity for a tapped plate.
 * readIntentExtras picks the endpoint and the column titles. requestData then adds skip and take
 * paging parameters and sends a GET under tag 1605, and onSuccess appends the StockRanking rows to
 * rankingList. offset and rankingList are shared by refresh, which clears both, and load-next,
 * which advances offset by pageSize.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.JMSCustomAdapter;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.interfaces.OnLoadNextListener;
import com.weldeno.jimustock.model.StockRanking;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 领涨板块，热门板块 ----列表
 */
public class PlateRankingActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        JMSNetworkCallBack, OnLoadNextListener, OnRefreshListener {
    /**
     * Rows handed to the adapter at construction; every page is appended here, and a refresh
     * clears it first.
     */
    private List<GeneralStockModel> rankingList = new ArrayList<>();
    /**
     * Skip value of the last requested page; it grows by pageSize (100) with each load-next.
     */
    private int offset = 0;
    private int pageSize = 100;
    private JMSCustomAdapter adapter;

    /**
     * The base endpoint already carries the stockType query, which is why requestData adds its
     * parameters with '&'.
     */
    private String rankingUrl;
    @Bind(R.id.listview)
    JMSPageListView listview;
    @Bind(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    @Bind(R.id.ranking_name)
    TextView rankingname;
    @Bind(R.id.ranking_price)
    TextView rankingprice;
    @Bind(R.id.ranking_updown)
    TextView rankingupdown;

    private String stockSymbolTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout uses it.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            this.setTheme(R.style.JMSThemeWhite);
        } else {
            this.setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_stock_ranking);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            readIntentExtras();
            initTitleBar15();
            initListView();
            requestData();
            // Shows the spinner for the initial request; onSuccess turns it off.
            pull_layout.setRefreshing(true);
        } else {
            finish();
        }
    }

    /**
     * read the column titles and the plate type from the intent
     */
    private void readIntentExtras() {
        rankingname.setText(getIntent().getStringExtra("list_title1"));
        rankingprice.setText(getIntent().getStringExtra("list_title2"));
        rankingupdown.setText(getIntent().getStringExtra("list_title3"));

        stockSymbolTitle = getIntent().getStringExtra("STOCK_SYMBOL_TITLE");
        // Only these two titles select an endpoint, one for leading plates and one for hot plates.
        if (stockSymbolTitle.equals("领涨板块")) {
            rankingUrl = "http://stock-api.example/api/v1/market/getLedPlate?stockType=2";
        } else if (stockSymbolTitle.equals("热门板块")) {
            rankingUrl = "http://stock-api.example/api/v1/market/getHotPlate?stockType=2";
        }


    }


    /**
     * title bar initialize
     */
    private void initTitleBar15() {
        mTitleBar.setCenterTitleView(stockSymbolTitle);
        //set right imageview icon
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            mTitleBar.setRightImageView(R.drawable.search_whitestyle);
        } else {
            mTitleBar.setRightImageView(R.drawable.search_icon);
        }
        mTitleBar.setLeftViewOnClickListener(new PlateRankingCloseListener(this));
        mTitleBar.setRightImageViewOnClickListener(new PlateRankingSearchClickListener(this));
    }


    private void initListView() {
        adapter = new JMSCustomAdapter(this, rankingList);
        // Any child of pull_layout can start a pull, which calls onRefreshStarted.
        ActionBarPullToRefresh.from(this).allChildrenArePullable().listener(this).setup(pull_layout);
        adapter.setShowHeader(false);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        listview.setLoadNextListener(this);

    }

    private void requestData() {
        // For example, offset 100 and pageSize 100 give '...stockType=2&skip=100&take=100', which
        // is the second page.
        String url = rankingUrl + "&skip=" + offset + "&take=" + pageSize;
        JMStockHttp<StockRanking> http = new JMStockHttp<>(this);
        HttpParamsEntity paramsEntity = new HttpParamsEntity();
        paramsEntity.setHttpMethod(Request.Method.GET);
        paramsEntity.setUrl(url);
        // Supplies the type the response is parsed into, which matches the StockRanking cast in
        // onSuccess.
        paramsEntity.setType(new PlateRankingTypeToken(this).getType());
        http.doRequest(paramsEntity, 1605, this);
    }

    @Override
    public void onRefreshStarted(View view) {
        // Clearing the rows and resetting offset makes the next response the first page again.
        rankingList.clear();
        offset = 0;
        requestData();

    }

    @Override
    public void onSuccess(int tag, Object o) {
        if (tag == 1605) {
            StockRanking results = (StockRanking) o;
            // Results are always appended, so a refresh depends on onRefreshStarted having cleared
            // the list beforehand.
            rankingList.addAll(results.Data);
            adapter.notifyDataSetChanged();
            pull_layout.setRefreshing(false);
            // Idle lets the list footer trigger onLoadNext again.
            listview.setState(LoadingFooter.State.Idle);

        }
    }

    @Override
    public void Failure(int tag, Object o) {
        // Hides the footer and stops the spinner; when the error object is null, a generic
        // data-failure toast is shown instead.
        listview.setState(LoadingFooter.State.Gone);
        pull_layout.setRefreshComplete();
        ResponseError error = (ResponseError) o;
        if (error != null) {
            ToastUtils.showError(this, error);
        } else {
            ToastUtils.showShort(this, R.drawable.toast_symbol_cancle, getResources().getString(R.string.datafail));
        }

    }

    @Override
    public void onLoadNext() {
        // Paging stops once the list is shorter than offset + pageSize. For example, at offset 0
        // with 100 rows, 0 < 0 is false, so offset becomes 100 and the next page is loaded; with
        // 60 rows, -40 < 0, so the footer shows TheEnd.
        if (rankingList.size() - pageSize < offset) {
            listview.setState(LoadingFooter.State.TheEnd);
        } else {
            offset += pageSize;
            requestData();
            listview.setState(LoadingFooter.State.Loading);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the tapped plate's Symbol and Name, looked up by the clicked position in
        // rankingList, to StockRankingActivity.
        if(rankingList!=null&&rankingList.size()>0){
            Intent intent=new Intent(PlateRankingActivity.this,StockRankingActivity.class);
            intent.putExtra("symbol",rankingList.get(position).Symbol);
            intent.putExtra("plate_name",rankingList.get(position).Name);
            startActivity(intent);
        }
    }


}
