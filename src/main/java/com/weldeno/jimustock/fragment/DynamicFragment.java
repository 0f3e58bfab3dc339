/*
 * Shows a news list under two header rows: a strip of market indices, and a menu of shortcut
 * buttons with up to three banner images. A refresh runs when the user pulls, when the fragment
 * becomes visible, or when the view is created while already visible. It fires up to three
 * requests through InformationNetwork, whose answers come back through onSuccess or Failure, told
 * apart by the method ids defined below. loadCount counts finished answers so the spinner stops
 * after two, and pageOffset pages the news 20 items at a time. The index list is cached in
 * "indices.txt" so the header can be drawn before the network answers, and
 * mainActivity.hasListclick blocks repeated navigation taps.
 */
package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldeno.commonlib.BaseFragment;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.Information;
import com.weldeno.commonlib.model.TopViewMarketsInfo;
import com.weldeno.commonlib.utils.DataDealUtil;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.activity.AllIndexInfoActivity;
import com.weldeno.jimustock.activity.DetailsAttentionActivity;
import com.weldeno.jimustock.activity.InformationDetailActivity;
import com.weldeno.jimustock.activity.InformationDynamicActivity;
import com.weldeno.jimustock.activity.LoginActivity;
import com.weldeno.jimustock.activity.MainActivity;
import com.weldeno.jimustock.activity.MarketMainActivity;
import com.weldeno.jimustock.adapter.DynamicFragmentAdapterV2;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.interfaces.OnLoadNextListener;
import com.weldeno.jimustock.interfaces.TopViewOnItemClickListener;
import com.weldeno.jimustock.model.DynamicAvd;
import com.weldeno.jimustock.model.InformationList;
import com.weldeno.jimustock.network.InformationNetwork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.commonlib.view.customlistview.LoadingFooter;
import com.weldeno.jimustock.view.weight.RMBJMSTopView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class DynamicFragment extends BaseFragment implements View.OnClickListener, JMSNetworkCallBack, OnLoadNextListener, TopViewOnItemClickListener, OnRefreshListener {

    /**
     * Built anew rather than updated when the number of indices or the colours change; see
     * refreshHeaderViews.
     */
    private RMBJMSTopView topView;
    @Bind(R.id.listview)
    JMSPageListView listview;
    @Bind(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    private DynamicFragmentAdapterV2 adapter;
    @Bind(R.id.dynamic_noData)
    TextView noData;
    private MainActivity mainActivity;

    private InformationNetwork network;

    /**
     * Set in onPause and cleared when the view is created or a full refresh runs; while it is set,
     * onResume reloads the first news page.
     */
    private boolean pendingRefresh;

    // 视图创建前已可见时，创建后再加载
    private boolean pendingLoad = false;

    /**
     * Index list read from the "indices.txt" cache during list setup, so the header has data
     * before the first market answer arrives.
     */
    private Serializable cachedIndices;

    private View menuView;
    private HorizontalScrollView onePositionView;
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;

    /**
     * Banner entries from the last ad answer; only the first three are shown.
     */
    private List<DynamicAvd> avdList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_layout_dynamic, null);
        ButterKnife.bind(this, rootView);
        mainActivity = (MainActivity) getActivity();
        network = new InformationNetwork(getActivity());
        // The order matters: the menu view must exist before initListView adds it as a header, and
        // the colours must be set before initHeaderViews builds the top view with them.
        initMenuView();
        initColors();
        initHandler();
        initListView();
        // A visibility change that arrived before the view existed only set pendingLoad. The load
        // runs here, after initListView, because requestMarketData sends nothing while topView is
        // null.
        if (pendingLoad) {
            refreshData();
        }
        initUpdateThread();
        pendingRefresh = false;
        return rootView;
    }

    private void initHandler() {
        mHandler = new DynamicHandler(this);
    }

    private void initMenuView() {
        menuView = getActivity().getLayoutInflater().inflate(R.layout.view_fragment_dynamic_menu, null);
        menuView.findViewById(R.id.rl_attention).setOnClickListener(this);
        menuView.findViewById(R.id.rl_news).setOnClickListener(this);
        menuView.findViewById(R.id.rl_market).setOnClickListener(this);
        menuView.findViewById(R.id.rl_tzzh).setOnClickListener(this);
        menuView.findViewById(R.id.tv_market_data).setOnClickListener(this);

        //one position
        onePositionView = (HorizontalScrollView) menuView.findViewById(R.id.dynamic_oneposition);
        onePositionView.setVisibility(View.GONE);
        firstImage = (ImageView) menuView.findViewById(R.id.img1);
        secondImage = (ImageView) menuView.findViewById(R.id.img2);
        thirdImage = (ImageView) menuView.findViewById(R.id.img3);
    }

    /**
     * Passed to the adapter once, so pages are added to and cleared from this same list rather
     * than replacing it.
     */
    private ArrayList<Information> newsList = new ArrayList<>();
    private ArrayList<TopViewMarketsInfo> marketList = new ArrayList<>();
    /**
     * Rebuilt from each market answer and sent to the detail screen when an index tile is tapped.
     */
    private ArrayList<CapitalSymbol> topGroupCap = new ArrayList<>();//头布局传参
    private ArrayList<CapitalSymbol> portfolioSymbols;

    /**
     * 初始化适配器和topview
     */
    private void initListView() {
        // Registers this fragment as the refresh listener, so a pull calls onRefreshStarted and
        // then refreshData.
        ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable().listener(this).setup(pull_layout);
        adapter = new DynamicFragmentAdapterV2(getActivity(), newsList);
        cachedIndices = StockCacheManager.readObject(getActivity(), "indices.txt");
        fillMarketList(marketList, cachedIndices);
        initHeaderViews();
        // The footer stays hidden until the first news page decides between Idle, TheEnd and Gone.
        listview.setState(LoadingFooter.State.Gone);
        listview.setLoadNextListener(this);
        listview.setAdapter(adapter);
    }

    private void initHeaderViews() {
        // Each call builds a new top view from the current marketList and colours. Adding topView
        // before menuView keeps the index strip above the menu.
        topView = new RMBJMSTopView(getActivity(), marketList, upColor, downColor);
        topView.setOnItemClickListener(this);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(headerHeight, getActivity()));
        topView.setLayoutParams(layoutParams);
        listview.addHeaderView(topView);
        listview.addHeaderView(menuView);
    }

    private int upColor, downColor;

    /**
     * Reads the "isRed" preference: when it is true, rising values use C9 and falling values use
     * C8; otherwise the two are swapped. Only a top view built afterwards uses the new values,
     * which is why callers rebuild the headers after calling this.
     */
    private void initColors() {
        if (SPUtility.getBoolean2SP(getActivity(), "isRed")) {
            upColor = getResources().getColor(R.color.C9);
            downColor = getResources().getColor(R.color.C8);
        } else {
            upColor = getResources().getColor(R.color.C8);
            downColor = getResources().getColor(R.color.C9);
        }
    }

    /**
     * Offset of the last requested news page, moved in steps of 20; 0 means the first page.
     */
    private int pageOffset = 0;

    /**
     * loadCount is reset before the requests go out, so checkRefreshDone counts only this round's
     * answers.
     */
    private void refreshData() {
        loadCount = 0;
        pull_layout.setRefreshing(true);
        requestMarketData(TARGET_METHOD_GETMARKET_LIST);
        requestAvdData();
        requestNews(1);
    }

    /**
     * Joins the cached portfolio into one comma-separated run of Symbol, ExchangeCode and type
     * triples. For example, A (exchange X, type t) and B (no exchange, type u) give "A,X,t,B,,u".
     * Returns an empty string when nothing is cached, and reads the cache afresh on every call.
     */
    private String buildPortfolioCodes() {
        portfolioSymbols = (ArrayList<CapitalSymbol>) StockCacheManager.getInstance().getFromCache(getActivity(), "portfolio.txt", "portfolio.txt");
        String stockList = "";
        if (portfolioSymbols == null || portfolioSymbols.size() == 0) {
            return stockList;
        }
        StringBuffer codes = new StringBuffer();
        int listSize = portfolioSymbols.size();
        for (int i = 0; i < listSize; i++) {//拼接自选代码
            CapitalSymbol symbol = portfolioSymbols.get(i);
            codes.append(symbol.Symbol);
            codes.append(",");
            // An empty exchange code still leaves its empty slot between two commas.
            if (TextUtils.isEmpty(symbol.ExchangeCode)) {
                codes.append("");
            } else {
                codes.append(symbol.ExchangeCode);
            }
            codes.append(",");
            // Without a StockType, the type is derived from the symbol's Type and Currency.
            if (TextUtils.isEmpty(symbol.StockType)) {
                String type = CommonUtility.Currency2StockType(symbol.Type, symbol.Currency);
                codes.append(type);
            } else {
                codes.append(symbol.StockType);
            }
            if (i < listSize - 1) {
                codes.append(",");
            }
        }
        stockList = codes.toString();
        // The loop adds no separator after the last symbol, so this trims only when the last type
        // is empty and the string ends with the comma after its exchange code.
        if (stockList.endsWith(",")) {
            stockList = stockList.substring(0, stockList.length() - 1);
        }
        return stockList;
    }


    /**
     * Answers finished in the current refresh. Market-list and news successes count, and so does
     * any failure; ad successes do not.
     */
    private int loadCount = 0;
    /**
     * Copy of the latest index list, written to "indices.txt" on each market-list answer and again
     * in onDestroy.
     */
    private ArrayList<TopViewMarketsInfo> savedIndices = new ArrayList<>();

    /**
     * Replaces targeList's contents with from. A null source leaves the target untouched, so a
     * missing cache or answer keeps the old indices.
     */
    private void fillMarketList(List<TopViewMarketsInfo> targeList, Serializable from) {
        if (from != null) {
            targeList.clear();
            targeList.addAll((ArrayList<TopViewMarketsInfo>) from);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && pull_layout == null) {
            pendingLoad = true;
        } else if (isVisibleToUser && pull_layout != null) {
            // 刷新数据
            pendingRefresh = false;
            refreshData();
        } else if (!isVisibleToUser && pull_layout != null) {
            pull_layout.setRefreshComplete();
        }
        // When isChangeColor_dync is set, the headers are rebuilt with the new colours and the
        // flag is cleared, so onResume does not repeat the work.
        if (mainActivity != null && mainActivity.isChangeColor_dync) {
            initColors();
            if (listview != null) {
                refreshHeaderViews();
            }
            mainActivity.isChangeColor_dync = false;
        }
    }

    /**
     * 加载头数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // The header updater runs only while the header exists, the page is visible and
        // getShowIndex() returns 0.
        if (topView != null && getUserVisibleHint() && mainActivity != null && mainActivity.getShowIndex() == 0) {
            setThreadIsUpdate(true);
        } else {
            setThreadIsUpdate(false);
        }
        if (mainActivity != null && mainActivity.isChangeColor_dync) {
            initColors();
            if (this.listview != null) {
                refreshHeaderViews();
            }
            mainActivity.isChangeColor_dync = false;
        }
        // When the app-wide isIndexUpdate flag is set, the header is rebuilt from the cached index
        // list instead of waiting for the network.
        if (JimuStockApp.isIndexUpdate && pull_layout != null) {
            Serializable indices = StockCacheManager.readObject(getActivity(), "indices.txt");
            fillMarketList(marketList, indices);
            refreshHeaderViews();
        }
        // Coming back from a pause reloads only the first news page, not the indices or the
        // banners.
        if (pendingRefresh && getUserVisibleHint() && mainActivity != null && mainActivity.getShowIndex() == 0) {
            requestNews(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pendingRefresh = true;
    }

    private void refreshHeaderViews() {
        // Both headers are removed before initHeaderViews adds them again, so the list does not
        // end up holding a second copy.
        listview.removeHeaderView(menuView);
        listview.removeHeaderView(topView);
        initHeaderViews();
    }


    /**
     * Height of the index strip in dp, converted to pixels in initHeaderViews.
     */
    private int headerHeight = 130;

    /**
     * With no ads the whole strip is hidden. Otherwise, slots beyond the list are hidden: two ads
     * fill img1 and img2 and hide img3.
     */
    private void showAvdBanners() {
        if (avdList == null || avdList.size() == 0) {
            onePositionView.setVisibility(View.GONE);
        } else {
            onePositionView.setVisibility(View.VISIBLE);
            bindAvdImage(firstImage, avdList.get(0));
            bindAvdImage(secondImage, avdList.size() > 1 ? avdList.get(1) : null);
            bindAvdImage(thirdImage, avdList.size() > 2 ? avdList.get(2) : null);
        }
    }

    /**
     * The ad is stored as the view's tag so onClick can open it, and the placeholder drawable
     * follows the "isWhiteStyle" preference.
     */
    private void bindAvdImage(ImageView img, DynamicAvd avd) {
        if (avd == null || img == null) {
            if (img != null) {
                img.setVisibility(View.GONE);
            }
            return;
        }
        img.setTag(avd);
        img.setOnClickListener(this);
        if (SPUtility.getBoolean2SP(getActivity(), "isWhiteStyle")) {
            ComApplication.getImageLoader().displayImage(avd.image, img, ComApplication.getLoaderOptionsAvd(R.drawable.banner_white));
        } else {
            ComApplication.getImageLoader().displayImage(avd.image, img, ComApplication.getLoaderOptionsAvd(R.drawable.banner_black));
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        refreshData();
    }

    @Override
    public void onSuccess(int method, Object result) {
        if (method == TARGET_METHOD_GETMARKET_LIST) {
            Gson gson = new Gson();
            // The market answer arrives as a JSON string and is parsed into index entries.
            ArrayList<TopViewMarketsInfo> list = gson.fromJson((String) result, new TypeToken<ArrayList<TopViewMarketsInfo>>() {
            }.getType());
            fillMarketList(marketList, list);
            fillMarketList(savedIndices, list);
            // Cached so that the next start can draw the header before the network answers.
            StockCacheManager.saveObject(getActivity(), savedIndices, "indices.txt");
            // A changed count rebuilds the header, for example 3 cached indices and 4 returned. An
            // equal count only updates the existing strip.
            if (topView == null || (list != null && topView.getItemCount() != list.size())) {
                refreshHeaderViews();
            } else {
                topView.updateData(list);
            }
            loadCount++;
            topGroupCap = DataDealUtil.getTopViewGroupCap(list);
        } else if (method == TARGET_METHOD_GETINFORMATION_LIST) {
            InformationList informationList = (InformationList) result;
            List<Information> list = informationList.data;
            // A pageOffset of 0 means a fresh first page, so earlier items are dropped; later
            // pages append.
            if (pageOffset == 0) {
                newsList.clear();
            }
            if (list != null) {
                newsList.addAll(list);
                adapter.notifyDataSetChanged();
                if (newsList != null && newsList.size() != 0) {
                    // count is the server's total. With count 45, the footer stays Idle after
                    // pages of 20 and 40 items, and switches to TheEnd once the list reaches 45.
                    if (informationList.count <= newsList.size()) {
                        listview.setState(LoadingFooter.State.TheEnd);
                    } else {
                        listview.setState(LoadingFooter.State.Idle);
                    }
                    noData.setVisibility(View.GONE);
                } else {
                    listview.setState(LoadingFooter.State.Gone);
                    noData.setVisibility(View.VISIBLE);
                }
            } else {
                listview.setState(LoadingFooter.State.Gone);
                noData.setVisibility(View.VISIBLE);
            }
            loadCount++;
        } else if (method == TARGET_METHOD_GETMARKET) {
            Gson gson = new Gson();
            ArrayList<TopViewMarketsInfo> list = gson.fromJson((String) result, new TypeToken<ArrayList<TopViewMarketsInfo>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                topView.updateData(list);
                fillMarketList(marketList, list);
                fillMarketList(savedIndices, list);
                topGroupCap = DataDealUtil.getTopViewGroupCap(list);
            }
        } else if (method == TARGET_METHOD_GETAVD_LIST) {
            avdList = (List<DynamicAvd>) result;
            showAvdBanners();
        }
        checkRefreshDone();
    }

    /**
     * Stops the spinner once two answers have been counted; refreshData resets the count.
     */
    private void checkRefreshDone() {
        if (loadCount == 2) {
            pull_layout.setRefreshComplete();
        }
    }


    @Override
    public void Failure(int method, Object result) {
        // A failure counts as a finished answer, so the spinner can still stop.
        loadCount++;
        checkRefreshDone();
        // A failed later page steps pageOffset back by 20, so the next onLoadNext asks for the
        // same page again: 40 fails, drops to 20, and the retry goes to 40.
        if (method == TARGET_METHOD_GETINFORMATION_LIST && pageOffset > 0) {
            pageOffset -= 20;
            listview.setState(LoadingFooter.State.Idle);
        }
        // Failures of header-only updates show no error.
        if (method != TARGET_METHOD_GETMARKET) {
            showError(result);
        }
    }

    // topview head 指数listener
    @Override
    public void OnItemClickListener(View view, int position) {
        // The position is checked against marketList, while the intent carries topGroupCap, which
        // is built from the same market answer.
        if (marketList != null && marketList.size() > 0 && position < marketList.size()) {
            // hasListclick lets only the first tap open a screen; further taps are ignored until
            // the flag is cleared.
            if (!mainActivity.hasListclick) {
                mainActivity.hasListclick = true;
                Intent detail = new Intent(getActivity(), DetailsAttentionActivity.class);
                detail.putExtra("i1", topGroupCap);//指数有点击事件
                detail.putExtra("i2", position);
                getActivity().startActivity(detail);
            }
        }
    }

    // listview item的click事件
    @OnItemClick(R.id.listview)
    public void initItemClick(int position) {
        // position includes the header rows, so the news index is position minus
        // getHeaderViewsCount(). With the two headers added here, position 2 opens newsList item
        // 0. Taps on headers or on the footer fall outside the range and do nothing.
        if (newsList != null && newsList.size() > 0
                && position - listview.getHeaderViewsCount() >= 0 && position - listview.getHeaderViewsCount() < newsList.size()) {
            if (!mainActivity.hasListclick) {
                mainActivity.hasListclick = true;
                int index;
                // The outer check already rules out negative values, so this branch only covers
                // exactly zero.
                if (position - listview.getHeaderViewsCount() <= 0) {
                    index = 0;
                } else {
                    index = position - listview.getHeaderViewsCount();
                }
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("i1", newsList.get(index));
                // The whole list and the index are sent along with the tapped item.
                intent.putExtra("i2", newsList);
                intent.putExtra("i3", index);
                startActivity(intent);
            }
        }
    }

    private static final String JMS_SCHEME = "jms://";


    /**
     * 功能区按钮
     */
    @Override
    public void onClick(View v) {
        // The buttons and banners share hasListclick with the list taps, so only one navigation
        // starts until the flag is cleared.
        if (!mainActivity.hasListclick) {
            mainActivity.hasListclick = true;
            switch (v.getId()) {
                case R.id.tv_market_data:
                    // 市场动态
                    startzixun(0);
                    break;
                case R.id.rl_attention:
                    // Request code 1; the result comes back through onActivityResult.
                    startActivityForResult(new Intent(getActivity(), AllIndexInfoActivity.class), 1);
                    break;
                case R.id.rl_news:
                    // 资讯
                    startzixun(1);
                    break;
                case R.id.rl_market:
                    startActivity(new Intent(getActivity(), MarketMainActivity.class));
                    break;
                case R.id.rl_tzzh:
                    //自选
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("jms://portfolio")));
                    break;
                case R.id.img1:
                case R.id.img2:
                case R.id.img3:
                    // The tag was set in bindAvdImage.
                    DynamicAvd avd = (DynamicAvd) v.getTag();
                    openAvd(avd);
                    break;
            }
        }
    }

    private void openAvd(DynamicAvd avd) {
        if (avd == null || avd.action == null) {
            return;
        }
        if (avd.action.startsWith(JMS_SCHEME)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(avd.action)));
        } else {
            Intent intent = new Intent(mainActivity, WebViewActivity.class);
            intent.putExtra("title", avd.title);
            intent.putExtra("url", avd.action);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code of 1 opens login, whatever the request code.
        if (resultCode == 1) {
            //去登陆
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * tag is 0 from the market-data button and 1 from the news button. It travels as intent flags,
     * and the portfolio string goes along as "stockList".
     */
    public void startzixun(int tag) {
        Intent intent = new Intent(getActivity(), InformationDynamicActivity.class);
        intent.addFlags(tag);
        intent.putExtra("stockList", buildPortfolioCodes());
        startActivity(intent);
    }

    @Override
    public void onLoadNext() {
        // The footer shows Loading until the next page's answer sets Idle or TheEnd, or a failure
        // resets it to Idle.
        listview.setState(LoadingFooter.State.Loading);
        requestNews(2);
    }


    /**
     * Ids sent with each request and returned to onSuccess and Failure to tell the answers apart.
     */
    private static final int TARGET_METHOD_GETMARKET_LIST = 1501;
    private static final int TARGET_METHOD_GETMARKET = 3004;//头数据更新
    private static final int TARGET_METHOD_GETINFORMATION_LIST = 1020;


    /**
     * Mode 1 restarts from offset 0; any other mode advances one page of 20.
     */
    private void requestNews(int mode) {
        if (mode == 1) {
            pageOffset = 0;
        } else {
            pageOffset += 20;
        }
        // The portfolio codes are rebuilt for every page request.
        network.getInformationListData1(this, "custom", pageOffset, buildPortfolioCodes());
    }

    private static final int TARGET_METHOD_GETAVD_LIST = 3005;//广告

    private void requestAvdData() {
        network.getDynamicAvdData(TARGET_METHOD_GETAVD_LIST, this);
    }

    @Override
    public void onDestroy() {
        // Saves the index list once more on exit, but only when it is non-empty, so an empty list
        // never overwrites the cache.
        if (savedIndices != null && savedIndices.size() > 0) { //退出时也要保存下
            StockCacheManager.saveObject(getActivity(), savedIndices, "indices.txt");
        }
        super.onDestroy();
    }

    /**
     * msg is the method id reported back. Nothing is sent before the header exists, so onSuccess
     * has a topView to update.
     */
    final void requestMarketData(int msg) {
        if (topView != null) {
            network.getDynamicMarketListData(msg, this);
        }
    }
}
