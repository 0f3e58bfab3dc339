/*
 * Drives the app's market screens against the server that AppRun.server starts, using Robolectric.
 * Most tests reach their screen through fromTheMenu, which goes past the splash and the start
 * check, waits for the news tab's figures and then taps a menu entry. tab selects a pager page and
 * waits for its list to hold data rows, then returns the adapter beneath the list's header and
 * footer wrapper. names flattens those rows into one "name code;" string, so a whole list is
 * checked in one comparison. section finds a drawn section header by its tag so that it can be
 * tapped. The last test goes through the account screens to the home-index chooser instead.
 */
package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.model.GeneralStockModel;
import com.weldeno.jimustock.adapter.JMSCustomAdapter;

import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The markets screens, reached from the news tab's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketJobsTest {

    @Before
    public void startServer() throws Exception {
        // The screens load their data from this server, so it must be running before any activity
        // is built.
        AppRun.server();
    }

    /** The home screen's news tab, then a tap on one of its menu entries. */
    static <T extends Activity> T fromTheMenu(int entry, Class<T> screen) throws Exception {
        // Builds the splash screen and follows it past the start check to the main screen.
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        // Pops the guide that the main screen starts for a result, so later reads of started
        // activities see only the menu's.
        shadowOf(main).getNextStartedActivityForResult(); // the guide
        // Page 0 is the news tab, and false skips the scroll animation so the switch happens at
        // once.
        main.viewPager.setCurrentItem(0, false);
        // Waits up to 10000 ms for a figure from the server's data, so the menu is tapped only
        // once the tab has loaded.
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "18223.62"), 10000);
        return AppRun.open(main, entry, screen);
    }

    /** The rows of one tab of the markets screen, once loaded. */
    static JMSCustomAdapter tab(MarketMainActivity markets, int index) throws Exception {
        // Selecting the page first lets its fragment build its view before the list is looked up.
        markets.viewPager.setCurrentItem(index, false);
        ListView list = markets.fragments.get(index).getView().findViewById(R.id.listview);
        // The list counts its header and footer views as items, so data has arrived only when the
        // count exceeds them. With one header, no footer and a count of 1, the list is still
        // empty.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount(), 10000);
        // The list wraps the screen's adapter to add its header and footer, and the unwrapped
        // adapter holds only the data rows.
        return (JMSCustomAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The names and codes of a list's rows, in order. */
    private static String names(ListAdapter rows) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            GeneralStockModel row = (GeneralStockModel) rows.getItem(i);
            // Each row is written as its Chinese name, or as Name when that is null, then its
            // symbol and a semicolon, for example "银行 BK0475;". A row with neither name gives
            // "null".
            names.append(row.ChineseName != null ? row.ChineseName : row.Name).append(' ').append(row.Symbol).append(';');
        }
        return names.toString();
    }

    /** The header of the list's section with the title, as the adapter draws it. */
    private static View section(JMSCustomAdapter rows, String title) {
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row's view is built anew, with no recycled view and no parent, and read as the
            // adapter draws it.
            View header = rows.getView(i, null, null).findViewById(R.id.header);
            // Rows whose header is hidden are skipped, and the title is matched against the
            // header's tag rather than its text.
            if (header.getVisibility() == View.VISIBLE && title.equals(header.getTag())) {
                return header;
            }
        }
        // Fails the test when no row draws a header for that section.
        throw new AssertionError("no section " + title);
    }

    @Test
    public void marketsShowEachMarketsIndicesAndRankings() throws Exception {
        MarketMainActivity markets = fromTheMenu(R.id.rl_market, MarketMainActivity.class);
        // Waits for names from two different parts of the first page, so the snapshot shows a
        // loaded screen.
        AppRun.waitFor(() -> AppRun.shows(markets.getWindow().getDecorView(), "纳斯达克")
                && AppRun.shows(markets.getWindow().getDecorView(), "阿里巴巴"), 10000);
        AppRun.snap(markets, "markets");
        // A shares: leading and hot plates, risers, fallers, new shares to subscribe and new listings.
        String shares = names(tab(markets, 1));
        // Repeats are expected, because the same plate or stock can sit in more than one section,
        // so the check keeps both order and duplicates.
        assertTrue(shares, shares.startsWith("酿酒行业 BK0477;银行 BK0475;汽车行业 BK0481;银行 BK0475;"));
        assertTrue(shares, shares.contains("贵州茅台 600519;工商银行 601398;招商银行 600036;上汽集团 600104;上汽集团")
                && shares.endsWith("日升光电 732969;深海仪器 301088;元祖股份 603886;"));
        AppRun.waitFor(() -> AppRun.shows(markets.getWindow().getDecorView(), "上证指数"), 10000);
        AppRun.snap(markets, "markets-rmb");
        // Tabs 2 and 3 list a stock once for each section it appears in, which gives the pairs of
        // repeated rows.
        assertEquals("贵州茅台 600519;腾讯控股 00700;招商银行 600036;招商银行 600036;腾讯控股 00700;贵州茅台 600519;", names(tab(markets, 2)));
        assertEquals("腾讯控股 00700;汇丰控股 00005;汇丰控股 00005;腾讯控股 00700;", names(tab(markets, 3)));
    }

    @Test
    public void plateRankingOpensAPlatesStocks() throws Exception {
        MarketMainActivity markets = fromTheMenu(R.id.rl_market, MarketMainActivity.class);
        // Taps the leading-plates section header on tab 1 to open the full plate ranking.
        PlateRankingActivity plates = AppRun.open(markets, section(tab(markets, 1), "领涨板块"), PlateRankingActivity.class);
        // The count includes the list's header and footer views, so more than 3 is reached only
        // once the plates have loaded.
        AppRun.waitFor(() -> plates.listview.getAdapter().getCount() > 3, 10000);
        assertEquals("酿酒行业 BK0477;银行 BK0475;汽车行业 BK0481;", names(((HeaderViewListAdapter) plates.listview.getAdapter()).getWrappedAdapter()));
        AppRun.snap(plates, "plate-ranking");

        // A null view still runs the list's item-click listener, with position 1 and id 1.
        plates.listview.performItemClick(null, 1, 1);
        StockRankingActivity bank = AppRun.started(plates, StockRankingActivity.class);
        AppRun.waitFor(() -> AppRun.shows(bank.listview, "工商银行"), 10000);
        assertEquals("工商银行 601398;招商银行 600036;", names(((HeaderViewListAdapter) bank.listview.getAdapter()).getWrappedAdapter()));
        // The opened ranking also shows the plate's name.
        assertTrue(AppRun.shows(bank.getWindow().getDecorView(), "银行"));
        AppRun.snap(bank, "plate-stocks");
    }

    @Test
    public void stockRankingListsTheRankingItsTitleNames() throws Exception {
        MarketMainActivity markets = fromTheMenu(R.id.rl_market, MarketMainActivity.class);
        // Opens the US fallers section of tab 0 by its header.
        StockRankingActivity fallers = AppRun.open(markets, section(tab(markets, 0), "知名美股跌幅榜"), StockRankingActivity.class);
        AppRun.waitFor(() -> AppRun.shows(fallers.listview, "微软"), 10000);
        assertEquals("微软 MSFT;苹果 AAPL;", names(((HeaderViewListAdapter) fallers.listview.getAdapter()).getWrappedAdapter()));
        AppRun.snap(fallers, "stock-ranking");

        fallers.listview.performItemClick(null, 1, 1);
        android.content.Intent detail = shadowOf(fallers).getNextStartedActivity();
        // The detail receives the clicked position as i2 and the whole list as i1. Position 1 is
        // the second row, so i1's element 1 is AAPL.
        assertEquals(1, detail.getIntExtra("i2", -1));
        assertEquals("AAPL", ((java.util.List<CapitalSymbol>) detail.getSerializableExtra("i1")).get(1).Symbol);
    }

    @Test
    public void allIndicesListsTheServersIndices() throws Exception {
        AllIndexInfoActivity all = fromTheMenu(R.id.rl_attention, AllIndexInfoActivity.class);
        AppRun.waitFor(() -> AppRun.shows(all.getWindow().getDecorView(), "23412.98"), 10000);
        AppRun.snap(all, "all-indices");
    }

    @Test
    public void choosingTheHomeIndicesNeedsThreeAndKeepsThem() throws Exception {
        AccountActivity account = AccountJobsTest.account();
        AccountPersonalizedActivity personal = AppRun.open(account, R.id.account_persented, AccountPersonalizedActivity.class);
        ShowIndexActivity choose = AppRun.open(personal, R.id.show_stock_index, ShowIndexActivity.class);
        AppRun.waitFor(() -> choose.listView.getAdapter() != null && choose.listView.getAdapter().getCount() > 0, 10000);
        AppRun.snap(choose, "show-index");

        // The adapter's checked list is changed in place, so the screen sees the new picks without
        // a tap on each row.
        java.util.List<String> checked = choose.adapter.getCheckedlist();
        checked.clear();
        checked.add("道琼斯");
        checked.add("恒生指数");
        choose.findViewById(R.id.bottom_button).performClick();
        // With only two picks, the bottom button refuses and shows the pick-three toast.
        assertTrue(choose.getString(R.string.selectindex_three).equals(SearchJobsTest.toast()));

        checked.add("上证指数");
        AppRun.waitFor(() -> true, 100);
        choose.findViewById(R.id.bottom_button).performClick();
        // With three picks, the screen saves the choice and finishes.
        AppRun.waitFor(choose::isFinishing, 10000);
        // The picks are read back from the indices.txt cache entry, and the list must hold 3
        // items.
        java.util.ArrayList<?> shown = (java.util.ArrayList<?>) com.weldeno.jimustock.utils.StockCacheManager.readObject(choose, "indices.txt");
        assertEquals(3, shown.size());
    }
}
