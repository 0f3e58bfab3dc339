/*
 * Drives the stock detail screen end to end under Robolectric, reaching it as a user does: from
 * the logged-in watch-list through detail(), or from a row of a markets tab through
 * fromTheMarkets(). Each test waits until the server's quote text or chart data shows in the view
 * tree, then checks chart contents, the intents and extras a button starts, and the pages behind
 * tabs and swipes, saving screenshots with AppRun.snap along the way. pullUp feeds a hand-built
 * touch gesture to reveal the tabs under the quote. The tests share the server's fixed figures, so
 * the expected prices agree across them.
 */
package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CombinedData;

import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A stock's detail screen, reached by a tap on the watch-list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailJobsTest {

    @Before
    public void startServer() throws Exception {
        // Runs before each test, since every screen below waits on quotes and figures fetched from
        // this server.
        AppRun.server();
    }

    /** The logged-in watch-list, then a tap on the row that shows the name. */
    static DetailsAttentionActivity detail(String name) throws Exception {
        // Stores a login and selects page 1, the watch-list, of the main pager.
        MainActivity main = HomeJobsTest.home(true, 1);
        // The rows only exist once the quotes have arrived, so the lookup of the row showing the
        // name must wait for them.
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, name), 10000);
        RecyclerView list = main.findViewById(R.id.attentionv2_listview);
        // The row is found among the list's current child views, so it must already be laid out,
        // which the wait above ensures; the tapped row's DetailsAttentionActivity is returned.
        return AppRun.open(main, list.getChildAt(AppRun.childShowing(list, name)), DetailsAttentionActivity.class);
    }

    @Test
    public void detailShowsTheQuoteAndTheCharts() throws Exception {
        DetailsAttentionActivity detail = detail("苹果");
        View page = detail.curFragment.getView();
        // Waits for the line chart's data as well as the price, because the assertions below call
        // getData(), which is null until the chart is filled.
        AppRun.waitFor(() -> AppRun.shows(page, "110.200") && page.findViewById(R.id.linechart) != null
                && ((LineChart) page.findViewById(R.id.linechart)).getData() != null, 10000);
        AppRun.snap(detail, "detail");
        // The change is last price minus previous close: 112.57 - 110.20 = 2.37, and 2.37 / 110.20
        // = 2.15%.
        assertTrue(AppRun.shows(page, "+2.370[2.15%]"));
        // The time-share chart: a point and a volume bar a minute, on a day of 390 minutes, over the previous close.
        LineChart time = page.findViewById(R.id.linechart);
        assertEquals(390, time.getData().getXValCount());
        assertEquals(390, time.getData().getDataSetByIndex(0).getEntryCount());
        // The first limit line marks the previous close, 110.2, which the time-share line is drawn
        // against.
        assertEquals(110.2f, time.getAxisLeft().getLimitLines().get(0).getLimit(), 0.001f);
        assertEquals(390, ((BarChart) page.findViewById(R.id.bar_chart)).getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(AppRun.shows(page, "22:30"));

        // The day K-line: candles with their moving averages, the newest closing at the last price.
        ((ViewGroup) page.findViewById(R.id.indicator)).getChildAt(2).performClick();
        // The combined chart only appears after the tab switch, so both the view and its data may
        // be null at first.
        AppRun.waitFor(() -> page.findViewById(R.id.combinedchart) != null && ((CombinedChart) page.findViewById(R.id.combinedchart)).getData() != null, 10000);
        CombinedData candles = ((CombinedChart) page.findViewById(R.id.combinedchart)).getData();
        CandleDataSet days = candles.getCandleData().getDataSetByIndex(0);
        // The newest candle is the last entry; its close, 112.57, is the 110.2 previous close plus
        // the 2.37 change shown on the quote.
        assertEquals(112.57f, days.getYVals().get(days.getEntryCount() - 1).getClose(), 0.001f);
        // Four line data sets are drawn over the candles, one per moving average, with MA5
        // labelled in the page.
        assertEquals(4, candles.getLineData().getDataSetCount());
        assertTrue(AppRun.shows(page, "MA5"));
        AppRun.snap(detail, "detail-kline");

        // A swipe goes on to the watch-list's next stock.
        int next = detail.viewPager.getCurrentItem() + 1;
        // Needs the watch-list to hold a stock after the one opened, or get(next) throws
        // IndexOutOfBoundsException.
        String name = detail.symbolList.get(next).ChineseName;
        // false jumps straight to the page without the scroll animation.
        detail.viewPager.setCurrentItem(next, false);
        AppRun.waitFor(() -> AppRun.shows(detail.mTitleBar, name + "(" + detail.symbolList.get(next).Symbol + ")"), 10000);
    }

    @Test
    public void detailHandsOnToTradingAndTheMarketData() throws Exception {
        DetailsAttentionActivity detail = detail("苹果");
        View page = detail.curFragment.getView();
        AppRun.waitFor(() -> AppRun.shows(page, "110.200"), 10000);
        // A US stock with an open account buys through the US trading screen.
        page.findViewById(R.id.btn_buyin).performClick();
        // An always-true wait serves as a short pause before the started intent is read.
        AppRun.waitFor(() -> true, 100);
        android.content.Intent trade = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.telmevia.ustrade.activity.TradeActivity.class.getName(), trade.getComponent().getClassName());
        // BigDecimal.equals compares scale too, so the extra's Last must be exactly 112.57 with
        // two decimals, not 112.570.
        assertEquals(new java.math.BigDecimal("112.57"), ((com.weldeno.commonlib.model.TradeStockModel) trade.getSerializableExtra("TRADE_STOCK_INFO")).Last);
        // A holding can be sold there too (trade type 0).
        page.findViewById(R.id.btn_sell).performClick();
        AppRun.waitFor(() -> true, 100);
        // The sell button's intent carries tradeType 0.
        assertEquals(0, ((com.weldeno.commonlib.model.TradeStockModel) shadowOf(detail).getNextStartedActivity().getSerializableExtra("TRADE_STOCK_INFO")).tradeType);

        // Tapping the market-data link opens the figures screen for this stock.
        SingleMarketDetailActivity figures = AppRun.open(detail, page.findViewById(R.id.tv_market_data), SingleMarketDetailActivity.class);
        // Price over earnings, book value and sales per share, from the server's figures.
        AppRun.waitFor(() -> AppRun.shows(figures.tv_total_surplus_rate_ttm, "13.55"), 10000);
        assertEquals("4.68", figures.tv_market_net_rate.getText().toString());
        assertEquals("2.64", figures.tv_market_pin_ratio.getText().toString());
        AppRun.snap(figures, "market-data");
    }

    @Test
    public void pullingUpTheQuoteShowsTheStocksNewsAndProfile() throws Exception {
        DetailsAttentionActivity detail = detail("苹果");
        View page = detail.curFragment.getView();
        AppRun.waitFor(() -> AppRun.shows(page, "110.200"), 10000);
        // The tabs sit below the quote and are reached only after the pull-up gesture.
        pullUp(page);
        android.support.v4.view.ViewPager tabs = page.findViewById(R.id.individual_share_vp);
        AppRun.waitFor(() -> AppRun.shows(tabs, "苹果发布新款产品"), 10000);
        AppRun.snap(detail, "detail-news");
        // Tab index 1 is checked for the announcement text before moving on to the profile at
        // index 2.
        tabs.setCurrentItem(1, false);
        AppRun.waitFor(() -> AppRun.shows(tabs, "股东大会"), 10000);
        // The profile tab: the company and its executives.
        tabs.setCurrentItem(2, false);
        AppRun.waitFor(() -> AppRun.shows(tabs, "Tim Cook"), 10000);
        AppRun.snap(detail, "detail-profile");
    }

    @Test
    public void landscapeChartsOpenAtTheTappedChartAndGiveBackTheLastTab() throws Exception {
        DetailsAttentionActivity detail = detail("苹果");
        View page = detail.curFragment.getView();
        AppRun.waitFor(() -> page.findViewById(R.id.linechart) != null && ((LineChart) page.findViewById(R.id.linechart)).getData() != null, 10000);
        // Tapping the chart area at the top opens the landscape chart screen.
        DetailsAttentionLandActivity land = AppRun.open(detail, page.findViewById(R.id.top_view_layout), DetailsAttentionLandActivity.class);
        View charts = land.getWindow().getDecorView();
        AppRun.waitFor(() -> charts.findViewById(R.id.linechart) != null && ((LineChart) charts.findViewById(R.id.linechart)).getData() != null, 10000);
        // Opened from the time-share chart, the landscape screen starts at position 0.
        assertEquals(0, land.getCurPosition());
        AppRun.snap(land, "land-time");

        // Indicator child 3 selects position 3, the weekly chart per the snapshot name.
        land.indicator.getChildAt(3).performClick();
        // Also waits for the fourth fragment's view to exist, since getView() is null until it is
        // created.
        AppRun.waitFor(() -> land.getCurPosition() == 3 && land.fragments.get(3).getView() != null && AppRun.shows(land.fragments.get(3).getView(), "MA5"), 10000);
        // The host draws no frames, so the pager's slide is stepped here.
        AppRun.waitFor(() -> {
            // Each call advances the pager's scroller one step; the slide is done when scrollX
            // reaches three page widths, e.g. 3 * 480 = 1440 for a 480-pixel-wide pager.
            land.viewPager.computeScroll();
            return land.viewPager.getScrollX() == 3 * land.viewPager.getWidth();
        }, 3000);
        AppRun.snap(land, "land-week");
        land.onBackPressed();
        // Leaving the landscape screen returns its last position, 3, as the result code.
        assertEquals(3, shadowOf(land).getResultCode());
    }

    /** The markets screen's tab, then a tap on the row of its list. */
    static DetailsAttentionActivity fromTheMarkets(int tab, int row) throws Exception {
        // Opens the markets screen through the menu entry and selects the given tab.
        MarketMainActivity markets = MarketJobsTest.fromTheMenu(R.id.rl_market, MarketMainActivity.class);
        MarketJobsTest.tab(markets, tab);
        android.widget.ListView list = markets.fragments.get(tab).getView().findViewById(R.id.listview);
        // ListView positions count header views, so the row is offset by them: with 2 headers, row
        // 6 is position 8; the row is also passed as the item id.
        list.performItemClick(null, list.getHeaderViewsCount() + row, row);
        // Returns the detail activity started by the click.
        return AppRun.started(markets, DetailsAttentionActivity.class);
    }

    /** Pulls the quote page up, as a finger does, to show the detail tabs under it. */
    static void pullUp(View page) {
        View pages = page.findViewById(R.id.scrollViewContainer);
        // The same time serves as down time and event time for every event of the gesture.
        long now = android.os.SystemClock.uptimeMillis();
        // The finger goes down at y 300 and moves to 200, then 60, lifting at 40: an upward drag
        // of 260 pixels at x 100.
        for (int[] step : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 300}, {android.view.MotionEvent.ACTION_MOVE, 200},
                {android.view.MotionEvent.ACTION_MOVE, 60}, {android.view.MotionEvent.ACTION_UP, 40}}) {
            // dispatchTouchEvent sends each event through the container's own touch handling, as a
            // real drag would.
            pages.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
    }

    @Test
    public void anAShareShowsItsOrderBookAndMoneyFlow() throws Exception {
        // The A-share risers' first row: 贵州茅台.
        // The risers' second row, 工商银行, opens itself.
        View second = fromTheMarkets(1, 7).curFragment.getView();
        // The second row's detail is opened and loaded first, before the first row's.
        AppRun.waitFor(() -> AppRun.shows(second, "4.52"), 10000);
        DetailsAttentionActivity detail = fromTheMarkets(1, 6);
        View page = detail.curFragment.getView();
        // Waits for both prices, as the order-book assertion below depends on their having loaded.
        AppRun.waitFor(() -> AppRun.shows(page, "318.40") && AppRun.shows(page, "325.09"), 10000);
        assertTrue(AppRun.shows(page, "325.11"));
        AppRun.snap(detail, "detail-a-share");

        // The money flow reads its amounts back in a locale that writes a decimal comma too.
        java.util.Locale locale = java.util.Locale.getDefault();
        // Germany's locale writes decimals with a comma, so the money-flow amounts are parsed
        // under it.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        android.support.v4.view.ViewPager tabs = page.findViewById(R.id.individual_share_vp);
        try {
            pullUp(page);
            AppRun.waitFor(() -> tabs.getAdapter() != null, 10000);
            tabs.setCurrentItem(2, false);
            AppRun.waitFor(() -> AppRun.shows(tabs, "主力"), 10000);
        } finally {
            // The default locale is put back even when a wait fails, so later tests run under
            // their usual locale.
            java.util.Locale.setDefault(locale);
        }
        AppRun.snap(detail, "detail-funds");
        // The profile's cash flows are amounts in yuan.
        tabs.setCurrentItem(3, false);
        // Tab index 3 is the profile, whose cash-flow figures are shown in 亿 yuan with a sign for
        // negatives.
        AppRun.waitFor(() -> AppRun.shows(tabs, "￥1234.57亿"), 10000);
        assertTrue(AppRun.shows(tabs, "￥-456.79亿"));
    }

    @Test
    public void withoutAnAccountTheDetailOffersToOpenOneAndKeepsTheWatchList() throws Exception {
        // Logs in as a user who, per this test, has no trading account.
        AppStartTest.storeLogin("ben");
        // The US tab's fifth row, the first of the known US stocks' risers: 苹果.
        DetailsAttentionActivity detail = fromTheMarkets(0, 4);
        View page = detail.curFragment.getView();
        AppRun.waitFor(() -> AppRun.shows(page, "110.200"), 10000);
        android.widget.TextView watch = detail.mTitleBar.findViewById(com.weldeno.commonlib.R.id.titleBarRightButton);
        // Each tap on the title bar's right button flips its text between the detail_jzx and
        // detail_szx strings, so two taps leave it as it started.
        assertEquals(detail.getString(R.string.detail_jzx), watch.getText().toString());
        watch.performClick();
        AppRun.waitFor(() -> detail.getString(R.string.detail_szx).equals(watch.getText().toString()), 10000);
        watch.performClick();
        AppRun.waitFor(() -> detail.getString(R.string.detail_jzx).equals(watch.getText().toString()), 10000);

        // Both the buy button and the dialog below must lead to this account-opening screen.
        String opening = com.telmevia.usopenaccount.activity.SelectNationalityActivity.class.getName();
        page.findViewById(R.id.btn_buyin).performClick();
        AppRun.waitFor(() -> true, 100);
        assertEquals(opening, shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The delayed-quote note offers it too, through its dialog.
        page.findViewById(R.id.txt_time).performClick();
        AppRun.waitFor(() -> detail.opendialog.isShowing(), 1000);
        detail.opendialog.findViewById(com.weldeno.commonlib.R.id.negativeButton).performClick();
        AppRun.waitFor(() -> true, 100);
        assertEquals(opening, shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUsListedChineseCompanyBuysThroughTheBroker() throws Exception {
        AppStartTest.storeLogin();
        // The US-listed Chinese companies' risers' first row: 阿里巴巴.
        DetailsAttentionActivity detail = fromTheMarkets(0, 0);
        View page = detail.curFragment.getView();
        AppRun.waitFor(() -> AppRun.shows(page, "98.10"), 10000);
        // Its third detail tab is the profile, as for other US stocks.
        pullUp(page);
        android.support.v4.view.ViewPager tabs = page.findViewById(R.id.individual_share_vp);
        AppRun.waitFor(() -> tabs.getAdapter() != null, 10000);
        tabs.setCurrentItem(2, false);
        AppRun.waitFor(() -> AppRun.shows(tabs, "公司资料"), 10000);
        page.findViewById(R.id.btn_buyin).performClick();
        AppRun.waitFor(() -> true, 100);
        android.content.Intent purchase = shadowOf(detail).getNextStartedActivity();
        // With the stored default login, buying this stock starts the broker's purchase screen
        // rather than the US trading screen, carrying symbol BABA.
        assertEquals(com.weldeno.tradesdk.trade.PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("BABA", ((com.weldeno.commonlib.model.TradeStockModel) purchase.getSerializableExtra("TRADE_STOCK_INFO")).symbol);
    }
}
