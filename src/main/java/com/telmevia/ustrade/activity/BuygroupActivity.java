/*
 * Drives a portfolio group-buy screen. It loads the account's assets, then the recommended plan
 * for the group id passed in the intent, then live quotes for the plan's symbols, and finally
 * submits the user's chosen amounts as market orders. Every network reply arrives in onSuccess or
 * Failure and is told apart by its request code (1012, 1019, 1018, 1022 or 1020); each successful
 * step issues the next request, so the calls run as a chain. The plan fills parallel lists of
 * symbols, names, ratios and percents that the adapter and both pie charts read by shared index.
 * TradeView rows post EventBus events back, which recompute the total, the remaining balance and
 * the selected-amount chart.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.google.gson.Gson;
import com.telmevia.R;
import com.telmevia.ustrade.adaptor.StocktypeAdapter;
import com.telmevia.ustrade.model.AssetsResponse;
import com.telmevia.ustrade.model.PlanContainModel;
import com.telmevia.ustrade.model.PlanGetModel;
import com.telmevia.ustrade.model.PlanModel;
import com.telmevia.ustrade.network.BaseNetWork;
import com.telmevia.ustrade.view.TradeView;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.PortfolioBuyParameter;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.StockTradeParameter;
import com.weldeno.commonlib.model.Stocksinfos;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DataDealUtil;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.KeyboardListenRelativeLayout;
import com.weldeno.commonlib.view.weight.AccountButton;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuygroupActivity extends BaseActivity implements JMSNetworkCallBack {
    private KeyboardListenRelativeLayout rootLayout;
    private ScrollView scrollView;
    private ProgressBar progressBar;
    private TextView groomTitle;
    private PieChart planChart;
    private PieChart selectedChart;
    private TextView groomContext;
    private TextView priceCount;
    private TextView moreButton;
    private LinearLayout stockGroupLayout;
    private ListView stockListView;
    private AccountButton loginButton;

    /**
     * Set from the 1012 reply. It stays null if that request fails, which blocks submission in
     * oncliks.
     */
    private AssetsResponse assets;
    private List<PlanModel> planModels;
    /**
     * Plan symbols in plan order. Index i here matches index i in stockNames, ratios and the
     * initial percents, and colors supplies the i-th slice colour.
     */
    private List<String> symbols;
    private ArrayList<Stocksinfos> stockInfos;
    private List<PlanGetModel> previewPlans;
    private List<TradeView> tradeViews;
    private List<String> selectedNames;
    /**
     * Slice values shared by both charts. It first holds the plan percentages; onEventMainThread
     * then clears and refills it with the selected amounts on each event.
     */
    private List<Float> percents;
    private List<BigDecimal> ratios;
    private List<Integer> colors;
    /**
     * Maps a display name to its slice colour, so the selected chart keeps each stock's plan
     * colour when only some stocks are included. Two stocks with the same display name share one
     * entry.
     */
    private HashMap<String, Integer> colorByName;
    public ArrayList<CapitalSymbol> capitalSymbols;
    private String groupId;
    private List<String> stockNames;
    private StocktypeAdapter stockTypeAdapter;
    /**
     * Buying power from the assets reply. It is handed to each new TradeView and used to derive
     * remainingBalance.
     */
    private BigDecimal enableBalance;
    private boolean isRedTheme;
    private BigDecimal remainingBalance;
    private BaseNetWork network;
    /**
     * Sum of RecommendRate over the plan. A sum of zero switches every stock to an equal share.
     */
    private int totalRate = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buygroup);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives TradeView
        // updates only while the activity exists.
        EventBus.getDefault().register(this);
        initData();
        initid();
        initHandler();
        inittitle();
        ViewUtil.setupUI(BuygroupActivity.this, rootLayout);
        // Starts the request chain: assets (1012), then plan (1019), then quotes (1018).
        getAccountAsstes(ComApplication.getFirstAccountId());
        // The adapter holds the same list objects that the 1019 reply fills later, so it only
        // needs notifyDataSetChanged at that point.
        stockTypeAdapter = new StocktypeAdapter(BuygroupActivity.this, stockNames, colors, ratios);
        stockListView.setAdapter(stockTypeAdapter);
    }

    private void initData() {
        isRedTheme = SPUtility.getBoolean2SP(this, "isRed");
        network = new BaseNetWork(this);
        symbols = new ArrayList<>();
        selectedNames = new ArrayList<>();
        tradeViews = new ArrayList<>();
        capitalSymbols = new ArrayList<>();
        colorByName = new HashMap<String, Integer>();
        stockNames = new ArrayList<String>();
        colors = new ArrayList<>();
        // Six palette colours. The plan's i-th stock takes the i-th colour when colorByName is
        // built.
        colors.add(getResources().getColor(R.color.C11));
        colors.add(getResources().getColor(R.color.C10));
        colors.add(getResources().getColor(R.color.C12));
        colors.add(getResources().getColor(R.color.C13));
        colors.add(getResources().getColor(R.color.C14));
        colors.add(getResources().getColor(R.color.C8));
        percents = new ArrayList<>();
        ratios = new ArrayList<>();
    }

    private void initHandler() {
        mHandler = new BuygroupHandler(this);
    }

    /**
     * Re-requests quotes under code 1022, so the reply refreshes the existing rows instead of
     * adding new ones as the 1018 reply does. With no plan symbols it only shows a toast.
     */
    public void getprice() {
        if (symbols.size() == 0) {
            ToastUtils.shortToast(getResources().getString(R.string.getgroupfaile), BuygroupActivity.this);
        } else {
            network.getUSStockDetailInfos(1022, this, symbols);
        }
    }

    public void initid() {
        // Group id from the intent. It is sent with the plan request and passed on to the preview
        // screen.
        groupId = getIntent().getStringExtra("i1");
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        progressBar = (ProgressBar) findViewById(R.id.progras);
        groomTitle = (TextView) findViewById(R.id.groom_title);
        planChart = (PieChart) findViewById(R.id.chart1);
        selectedChart = (PieChart) findViewById(R.id.chart2);
        groomContext = (TextView) findViewById(R.id.groom_context);
        priceCount = (TextView) findViewById(R.id.pricecount);
        moreButton = (TextView) findViewById(R.id.more);
        stockListView = (ListView) findViewById(R.id.lisviw);
        stockGroupLayout = (LinearLayout) findViewById(R.id.stockgroup);
        loginButton = (AccountButton) findViewById(R.id.login_button);
        rootLayout = (KeyboardListenRelativeLayout) findViewById(R.id.relativ);
        rootLayout.setOnKeyboardStateChangedListener(new BuygroupKeyboardStateListener(this));
    }

    public void inittitle() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.groupbuy));
        mTitleBar.setLeftViewOnClickListener(new BuygroupCloseListener(this));
        mTitleBar.setRightTextViewContent(getString(R.string.mianze));
        mTitleBar.setRightViewOnClickListener(new BuygroupDisclaimerListener(this));
    }

    /**
     * Shared styling for both charts. The centre text is picked by comparing against the two chart
     * fields, and the data is always loaded from the full plan lists (stockNames and percents).
     */
    public void setpie(PieChart pieChart) {
        // Percent mode makes slices proportional to their values, so raw amounts also render as
        // shares.
        pieChart.setUsePercentValues(true);
        pieChart.setDescriptionColor(Color.TRANSPARENT);
        pieChart.setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColorTransparent(true);
        pieChart.setDrawCenterText(true);
        if(pieChart.equals(selectedChart)){
            pieChart.setCenterText(getString(R.string.buygrout_ntzdbl));
        }else if(pieChart.equals(planChart)){
            pieChart.setCenterText(getString(R.string.buygrout_tjbl));
        }

        if (isRedTheme) {
            pieChart.setCenterTextColor(getResources().getColor(R.color.C5));
        } else {
            pieChart.setCenterTextColor(getResources().getColor(R.color.C2));
        }
        loadPieData(stockNames.size(), pieChart, percents, stockNames);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = pieChart.getLegend();
        legend.setTextColor(Color.WHITE);
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        legend.setXEntrySpace(0f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        // The legend is configured and then hidden, so only the slices and the centre text show.
        legend.setEnabled(false);
    }

    /**
     * Builds one slice per index below count from the parallel value and name lists, and colours
     * each slice by looking up its name in colorByName.
     */
    private void loadPieData(int count, PieChart pieCharts, List<Float> floatList, List<String> stockNamelist) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Integer> pricolor = new ArrayList<Integer>();
        // For the selected chart, a displayed total of zero or less shows a single grey
        // placeholder slice instead. For example, priceCount "0.00" gives compareTo 0, not 1, so
        // the placeholder branch runs.
        if (new BigDecimal(priceCount.getText().toString()).compareTo(new BigDecimal(0)) != 1&&pieCharts.equals(selectedChart)) {
            yVals1.add(new Entry(1f, 0));
            xVals.add("stock");
            pricolor.add(getResources().getColor(R.color.cC3));
        } else {
            for (int i = 0; i < count; i++) {
                yVals1.add(new Entry(floatList.get(i), i));
            }
            for (int i = 0; i < count; i++) {
                xVals.add(stockNamelist.get(i));
            }

            // Names missing from colorByName get no colour entry, so colours line up with slices
            // only when every name was registered from the plan.
            for (String str : stockNamelist) {
                if (colorByName.containsKey(str)) {
                    pricolor.add(colorByName.get(str));
                }
            }

        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(pricolor);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(7f);
        data.setValueTextColor(Color.TRANSPARENT);
        pieCharts.setDrawSliceText(false);
        pieCharts.setData(data);
        // Clears any highlighted slice before the redraw.
        pieCharts.highlightValues(null);
        pieCharts.invalidate();
    }

    public void getAccountAsstes(String accountId) {
        network.getAccountAssets(1012, this, accountId, 1);
    }

    /**
     * Serialises the order list to JSON and sends it as request 1020; that reply opens the preview
     * screen.
     */
    public void postPlan(PortfolioBuyParameter portfolioBuyParameter) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(portfolioBuyParameter);
        network.stocplankBuy(1020, this, jsonStr);
    }

    public void getstocks() {
        if (symbols.size() == 0) {
            ToastUtils.shortToast(getResources().getString(R.string.getgroupfaile), BuygroupActivity.this);
        } else {
            network.getUSStockDetailInfos(1018, this, symbols);
        }
    }

    public void getplan() {
        network.getPortfolioPlan(1019, BuygroupActivity.this, groupId);
    }

    /**
     * EventBus callback on the main thread. The event object itself is not read; it only signals
     * that a TradeView amount changed. Every row's count goes into the total, but only positive
     * counts become slices. Example: counts 200, 0 and 300 give a total of 500.00 and two slices
     * that percent mode shows as 40% and 60%. With a balance of 1000, the remaining 500 is pushed
     * to every row.
     */
    public void onEventMainThread(Stocksinfos stocksinfo) {
        percents.clear();
        selectedNames.clear();
        BigDecimal ss = new BigDecimal(0);
        for (TradeView groomview : tradeViews) {
            if (groomview.getCount().compareTo(new BigDecimal(0)) == 1) {
                percents.add(groomview.getCount().floatValue());
                selectedNames.add(groomview.getname());
            }
            ss = ss.add(groomview.getCount());
        }
        priceCount.setText(BigDecimalUtility.ToDecimal2(ss));
        // Without a balance from the assets reply, remainingBalance keeps its previous value (null
        // at first), and that is what the rows receive.
        if (enableBalance != null) {
            remainingBalance = enableBalance.subtract(ss);
        }
        for (TradeView groomview : tradeViews) {
            groomview.setCanbuynum(remainingBalance);
        }
        loadPieData(selectedNames.size(), selectedChart, percents, selectedNames);
    }

    /**
     * Submit handler wired from the layout. It needs a positive displayed total and a known
     * balance, and it leaves out rows whose share count is zero.
     */
    public void oncliks(View v) {
        if (tradeViews != null && new BigDecimal(priceCount.getText().toString()).compareTo(new BigDecimal(0)) == 1) {
            if (assets == null || enableBalance == null) {
                ToastUtils.shortToast(R.string.buggroup_kyjebz, BuygroupActivity.this);
                return;
            }
            List<StockTradeParameter> stockTradeParameters = new ArrayList<>();
            // Loading stops in onSuccess for any reply code, or in Failure for code 1020.
            loginButton.showLoading();
            for (TradeView groomview : tradeViews) {
                if (groomview.getnum().intValue() > 0) {
                    StockTradeParameter stockTradeParameter = new StockTradeParameter();
                    stockTradeParameter.symbol = groomview.getInfo().Symbol;
                    stockTradeParameter.entrustAmount = groomview.getnum().intValue();
                    stockTradeParameter.entrustPrice = groomview.getPrice();
                    // Every line is a market day order, and the price sent is the row's current
                    // price.
                    stockTradeParameter.type = "MARKET";
                    stockTradeParameter.orderTimeInForce = "DAY";
                    if (TextUtils.isEmpty(groomview.getInfo().ChineseName)) {
                        stockTradeParameter.name = groomview.getInfo().Name;
                    } else {
                        stockTradeParameter.name = groomview.getInfo().ChineseName;
                    }
                    stockTradeParameters.add(stockTradeParameter);
                }
            }
            PortfolioBuyParameter parameter = new PortfolioBuyParameter();
            // The first account id must parse as an integer; otherwise parseInt throws before any
            // request is sent.
            parameter.usAccountId = Integer.parseInt(ComApplication.getFirstAccountId());
            parameter.tradeParameters = stockTradeParameters;
            postPlan(parameter);
        } else {
            ToastUtils.shortToast(R.string.tishinum, BuygroupActivity.this);
        }

    }

    @Override
    public void onSuccess(int what, Object response) {
        // Runs for every reply code, so the submit button's loading state also ends when a
        // different request completes.
        loginButton.loadingComplete();
        if (what == 1012) {
            assets = (AssetsResponse) response;
            enableBalance = assets.EnableBalance;
            // The plan request follows the assets reply. Failure on 1012 also calls it, which
            // leaves the balance null.
            getplan();
        } else if (what == 1018) {
            // Builds one TradeView row per quote in reply order, so index i of tradeViews matches
            // index i of later 1022 replies.
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            stockInfos = (ArrayList<Stocksinfos>) response;
            for (int i = 0; i < stockInfos.size(); i++) {
                TradeView tradeView = new TradeView(BuygroupActivity.this, enableBalance, stockInfos.get(i), i);
                stockGroupLayout.addView(tradeView);
                tradeViews.add(tradeView);
            }
            // The base class's update cycle starts only now that there are rows to refresh.
            initUpdateThread(15000);
            capitalSymbols = DataDealUtil.getBugyGroupCap(stockInfos);
        } else if (what == 1020) {
            previewPlans = (List<PlanGetModel>) response;
            // An empty preview list is treated as a failed send.
            if (previewPlans.size() == 0) {
                ToastUtils.shortToast(getResources().getString(R.string.sendrefaild), BuygroupActivity.this);
            } else {
                Intent intent = new Intent(BuygroupActivity.this, PreviewGroupActivity.class);
                intent.putExtra("f", (Serializable) previewPlans);
                intent.putExtra("id", groupId);
                // Request code 11. onActivityResult closes this screen when the preview returns
                // result code 111.
                startActivityForResult(intent, 11);
            }
        }else if (what == 1019) {
            PlanContainModel model = (PlanContainModel) response;
            // A null plan only shows a toast; the chain stops and no quotes are requested.
            if(model == null){
                ToastUtils.showShort(BuygroupActivity.this, R.drawable.toast_symbol_cancle, getString(R.string.getPlanfailed));
            }else {
                moreButton.setOnClickListener(new BuygroupPlanLinkListener(this, model));
                groomTitle.setText(model.Title);
                groomContext.setText(model.Description);
                planModels = model.StockPortfolioDetails;
                for (int i = 0; i < planModels.size(); i++) {
                    totalRate = totalRate + planModels.get(i).RecommendRate;
                }
                // Equal share per stock, cut to two decimals with rounding mode 1 (round down).
                // Three stocks give 33.33 each, so the shares sum to 99.99.
                BigDecimal averagePer = new BigDecimal(100).divide(new BigDecimal(planModels.size()), 2, 1);
                for (PlanModel planModel : planModels) {
                    symbols.add(planModel.Symbol);
                    // When no stock has a RecommendRate, every stock gets the equal share;
                    // otherwise the raw rates are used as given.
                    if(totalRate == 0){
                        percents.add(averagePer.floatValue());
                        ratios.add(averagePer);
                    }else {
                        percents.add((float) planModel.RecommendRate);
                        ratios.add(new BigDecimal(planModel.RecommendRate));
                    }
                    // The display name prefers the Chinese name and falls back to Name.
                    if (!TextUtils.isEmpty(planModel.ChineseName)) {
                        stockNames.add(planModel.ChineseName);
                    } else {
                        stockNames.add(planModel.Name);
                    }
                }
                // Pairs each name with the palette colour at the same index.
                for (int i = 0; i < symbols.size(); i++) {
                    colorByName.put(stockNames.get(i), colors.get(i));
                }
                stockTypeAdapter.notifyDataSetChanged();
                setpie(planChart);
                setpie(selectedChart);
                // Redraws the selected chart from the plan lists; with a zero total it still shows
                // the placeholder.
                loadPieData(stockNames.size(), selectedChart, percents, stockNames);
                // Quotes are requested only after symbols has been filled from the plan.
                getstocks();
            }
        }else if (what == 1022) {
            // Refreshes rows by position, which relies on this reply having the same order as the
            // 1018 reply.
            stockInfos = (ArrayList<Stocksinfos>) response;
            for (int i = 0; i < stockInfos.size(); i++) {
                tradeViews.get(i).refreshPice(stockInfos.get(i));
            }
        }
    }

    @Override
    public void Failure(int what, Object response) {
        // The cast comes before the branches, so every failure reply is expected to be a
        // ResponseError.
        ResponseError responseError = (ResponseError) response;
        if (what == 1020) {
            loginButton.loadingComplete();
            ToastUtils.shortToast(responseError.message, BuygroupActivity.this);
        } else if (what == 1012) {
            getplan();
        } else if (what == 1018) {
            progressBar.setVisibility(View.GONE);
            ToastUtils.shortToast(getResources().getString(R.string.getgroupfaile), BuygroupActivity.this);
        }else if(what == 1019){
            // Without a plan the screen has nothing to show, so it closes.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 111 closes this screen for any request code.
        if (resultCode == 111) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
