/*
 * Shows one ranked stock list, choosing the request url and column headers from the launching
 * intent. onCreate applies the stored theme, binds the views, builds the url and sends the first
 * request with the refresh indicator shown. requestData adds skip and take to url and sends it
 * under request code 1605. onSuccess replaces the whole list with the response and, except for the
 * new-symbol list, rebuilds capitalSymbols for the detail screen. Pull-to-refresh and load-more
 * both go back through requestData, and the shared take counter sets how many rows each request
 * asks for.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.DataDealUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.JMSCustomAdapter;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.interfaces.OnLoadNextListener;
import com.weldeno.jimustock.model.NewSymbol;
import com.weldeno.jimustock.model.StockRanking;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class StockRankingActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, JMSNetworkCallBack, OnLoadNextListener, OnRefreshListener {

    /**
     * The adapter wraps this same stocks list instance, so changes to stocks appear after
     * adapter.setData.
     */
    private JMSCustomAdapter adapter;
    private ArrayList<GeneralStockModel> stocks = new ArrayList<>();
    /**
     * Rebuilt only in onSuccess's non-new-symbol branch; it starts empty, so a tap before such a
     * response sends an empty list.
     */
    private ArrayList<CapitalSymbol> capitalSymbols = new ArrayList<>();
    /**
     * Base query without paging; it stays null when neither branch of initHeaderAndUrl assigns it.
     */
    private String url;//总url
    @Bind(R.id.listview) JMSPageListView listview;
    @Bind(R.id.pull_layout) PullToRefreshLayout pull_layout;
    @Bind(R.id.ranking_name) TextView rankingname;//第一列
    @Bind(R.id.ranking_price) TextView rankingprice;//第二列
    @Bind(R.id.ranking_updown) TextView rankingupdown;//第三列
    /**
     * take starts at 100 and only grows, by 20 per load-more; skip is not changed anywhere in this
     * class, so every request starts from the first row.
     */
    private int take = 100, skip = 0;//skip为跳过多少个，take为取多少个
    private String title;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme has to run before setContentView so the inflated layout picks up the chosen
        // style.
        boolean isWhiteStyle = SPUtility.getBoolean2SP(this, "isWhiteStyle");
        if (isWhiteStyle) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_stock_ranking);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout, and the header, title bar and list setup below all use the bound fields.
        ButterKnife.bind(this);
        if (getIntent() != null) {

            initHeaderAndUrl();
            initHeaderAndUrl();
            initTitleBar18();
            initListView();
            requestData();
            // Shows the refresh indicator for the first load; onSuccess and Failure turn it off.
            pull_layout.setRefreshing(true);
        } else {
            finish();
        }
    }

    /**
     * 根据intent参数设置列标题、标题栏和请求url
     */
    private void initHeaderAndUrl() {
        // A plate name in the intent marks a plate ranking: headers come from string resources,
        // the title is the plate name, and the plate number comes from the symbol extra.
        String plate_name = getIntent().getStringExtra("plate_name");
        if (plate_name != null) {//板块涨跌幅榜
            rankingname.setText(getResources().getString(R.string.attention_name));//第一列
            rankingprice.setText(getResources().getString(R.string.now_price));//第二列
            rankingupdown.setText(getResources().getString(R.string.attention_persent));//第三列
            title = plate_name;
            mTitleBar.setCenterTitleView(title);
            url = "http://api.quotes.example/api/v1/market/getPlateSymbol?stockType=2&plateNo="
                    + getIntent().getStringExtra("symbol");
        } else {//其他排行榜，按标题选择url
            // Otherwise the three headers come straight from intent extras, and the title extra
            // picks the endpoint by being compared with each ranking-name string resource in turn;
            // the first match wins.
            rankingname.setText(getIntent().getStringExtra("list_title1"));//第一列
            rankingprice.setText(getIntent().getStringExtra("list_title2"));//第二列
            rankingupdown.setText(getIntent().getStringExtra("list_title3"));//第三列
            title = getIntent().getStringExtra("STOCK_SYMBOL_TITLE");
            mTitleBar.setCenterTitleView(title);
            if (title.equals(getResources().getString(R.string.USD_INCREASING_RANKING))) {
                url = "http://api.quotes.example/api/v1/market/getIncreaseList?stockType=1";
            } else if (title.equals(getResources().getString(R.string.USD_DROPING_RANKING))) {
                url = "http://api.quotes.example/api/v1/market/getDropList?stockType=1";
            } else if (title.equals(getResources().getString(R.string.USD_CHINESE_INCREASING_RANKING))) {//美元中概涨幅榜
                url = "http://api.quotes.example/api/v1/market/getIncreaseList?stockType=4";
            } else if (title.equals(getResources().getString(R.string.USD_CHINESE_DROPING_RANKING))) {//美元中概跌幅榜
                url = "http://api.quotes.example/api/v1/market/getDropList?stockType=4";
            } else if (title.equals(getResources().getString(R.string.RMB_DROPING_RANKING))) {
                url = "http://api.quotes.example/api/v1/market/getDropList?stockType=2";
            } else if (title.equals(getResources().getString(R.string.RMB_INCREASING__RANKING))) {
                url = "http://api.quotes.example/api/v1/market/getIncreaseList?stockType=2";
            } else if (title.equals(getResources().getString(R.string.RMB_LEADING_PLATE))) {
                url = "http://api.quotes.example/api/v1/market/getPlateSymbol?stockType=2";
            } else if (title.equals(getResources().getString(R.string.RMB_NEW_SYMBOL))) {//大陆新股榜
                url = "http://api.quotes.example/api/v1/market/getNewSymbol?stockType=2";
            } else if (title.equals(getResources().getString(R.string.RMB_NEW_SYMBOL_MARKET))) {//新股涨跌幅榜
                url = "http://api.quotes.example/api/v1/market/getNewSymbolIncreaseDrop?stockType=2";
            } else if (title.equals(getResources().getString(R.string.RMB_HKD_SH_HK_INCREASING))) {
                url = "http://api.quotes.example/api/v1/market/getIncreaseList?stockType=5";
            } else if (title.equals(getResources().getString(R.string.RMB_HKD_SH_HK_DROPING))) {
                url = "http://api.quotes.example/api/v1/market/getDropList?stockType=5";
            } else if (title.equals(getResources().getString(R.string.HKD_INCREASING_RANKING))) {//港股涨幅榜
                url = "http://api.quotes.example/api/v1/market/getIncreaseList?stockType=3";
            } else if (title.equals(getResources().getString(R.string.HKD_DROPING_RANKING))) {//港股跌幅榜
                url = "http://api.quotes.example/api/v1/market/getDropList?stockType=3";
            }
        }
    }

    /**
     * Picks the search icon to match the stored theme, then gives the left view a finish listener
     * and the right icon a search listener, each built with this activity.
     */
    private void initTitleBar18() {
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            mTitleBar.setRightImageView(R.drawable.search_whitestyle);
        } else {
            mTitleBar.setRightImageView(R.drawable.search_icon);
        }
        mTitleBar.setLeftViewOnClickListener(new StockRankingFinishClickListener(this));
        mTitleBar.setRightImageViewOnClickListener(new StockRankingSearchClickListener(this));
    }

    private void initListView() {
        adapter = new JMSCustomAdapter(this, stocks);
        // Registers this activity as the refresh listener for every child of pull_layout, so a
        // pull gesture calls onRefreshStarted.
        ActionBarPullToRefresh.from(this).allChildrenArePullable().listener(this).setup(pull_layout);
        adapter.setShowHeader(false);
        listview.setAdapter(adapter);
        // Load-more requests reach onLoadNext and row taps reach onItemClick.
        listview.setLoadNextListener(this);
        listview.setOnItemClickListener(this);
    }

    private void requestData() {
        // Example: with skip 0 and take 100 the base url gains "&skip=0&take=100".
        String url2 = url + "&skip=" + skip + "&take=" + take;
        JMStockHttp<Object> http0 = new JMStockHttp<>(this);
        HttpParamsEntity entity0 = new HttpParamsEntity();//封装请求参数实体类
        // This type is replaced just below, because the response type depends on whether the url
        // targets the new-symbol list.
        entity0.setType(new StockRankingGeneralTypeToken(this).getType());
        entity0.setHttpMethod(0);
        entity0.setUrl(url2);

        // getNewSymbol is a prefix of getNewSymbolIncreaseDrop, so the second check keeps the
        // new-symbol rise/fall ranking on the general type.
        if (url2.contains("http://api.quotes.example/api/v1/market/getNewSymbol")
                && !url2.contains("http://api.quotes.example/api/v1/market/getNewSymbolIncreaseDrop")) {//新股榜
            entity0.setType(new StockRankingNewSymbolTypeToken(this).getType());
        } else {//其他榜单
            entity0.setType(new StockRankingGeneralRankTypeToken(this).getType());
        }
        // 1605 is the code that onSuccess checks; the result returns through onSuccess or Failure
        // on this activity.
        http0.doRequest(entity0, 1605, this);
    }

    /**
     * Empties the list before requesting again; take keeps any growth from earlier load-mores, for
     * example 140 after two.
     */
    @Override public void onRefreshStarted(View view) {
        stocks.clear();
        requestData();
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no rows loaded there is nothing to open.
        if (stocks == null || stocks.size() <= 0) {
            return;
        }
        // New-symbol rows open no detail screen, and capitalSymbols is not rebuilt for that list.
        if (stocks.get(position) instanceof NewSymbol) {
            return;
        }
        // hasListclick is set before launching, so further taps are ignored while it stays true.
        if (!hasListclick) {
            hasListclick = true;
            Intent intent = new Intent(this, DetailsAttentionActivity.class);
            // The detail screen gets the whole list plus the tapped position as an index into it.
            intent.putExtra("i1", capitalSymbols);
            intent.putExtra("i2", position);
            startActivity(intent);
        }
    }

    @Override public void onSuccess(int requestCode, Object res) {
        // Only the ranking request code is handled; any other code is ignored.
        if (requestCode == 1605) {
            // Same prefix test as in requestData, so the branch matches the response type that was
            // requested.
            if (url.contains("http://api.quotes.example/api/v1/market/getNewSymbol")
                    && !url.contains("http://api.quotes.example/api/v1/market/getNewSymbolIncreaseDrop")) {//新股榜
                StockRanking stockRanking = (StockRanking) res;
                // Clearing first makes each response replace the list instead of appending to it,
                // which fits requests that always start at skip 0 with a larger take.
                if (stocks != null && stocks.size() > 0) {
                    stocks.clear();
                }
                stocks.addAll(stockRanking.Data);
                adapter.setData(stocks);
                pull_layout.setRefreshing(false);
                // Idle lets the footer accept the next load-more.
                listview.setState(LoadingFooter.State.Idle);
            } else {
                // Besides refreshing the rows, this branch derives capitalSymbols from the new
                // rows for the detail screen.
                StockRanking stockRanking = (StockRanking) res;
                if (stocks != null && stocks.size() > 0) {
                    stocks.clear();
                }
                stocks.addAll(stockRanking.Data);
                adapter.setData(stocks);
                pull_layout.setRefreshing(false);
                listview.setState(LoadingFooter.State.Idle);
                //跳转详情需要的数据列表
                capitalSymbols = DataDealUtil.getStockBankingGroupCap(stocks);
            }
        }
    }

    @Override public void Failure(int requestCode, Object res) {
        // Gone hides the footer and setRefreshComplete stops the pull indicator, whichever one
        // started the request.
        listview.setState(LoadingFooter.State.Gone);
        pull_layout.setRefreshComplete();
        ResponseError err = (ResponseError) res;
        // A ResponseError gets its own error toast; a null result falls back to a generic
        // data-failure message.
        if (err != null) {
            ToastUtils.showError(this, err);
        } else {
            ToastUtils.showShort(this, R.drawable.toast_symbol_cancle, getResources().getString(R.string.datafail));
        }
    }

    /**
     * Called by the list when the user scrolls to the footer.
     */
    @Override public void onLoadNext() {
        // A result smaller than take counts as complete; for example, 87 rows with take 100
        // shows TheEnd.
        if (stocks.size() < take) {
            listview.setState(LoadingFooter.State.TheEnd);//已经展示所有的数据
        } else {
            // Each load-more fetches from the start again with 20 more rows, so take 100 becomes
            // 120, and onSuccess replaces the list with that larger result.
            take = take + 20;
            requestData();
            // Loading shows the footer spinner until onSuccess sets Idle or Failure hides it.
            listview.setState(LoadingFooter.State.Loading);
        }
    }
}
