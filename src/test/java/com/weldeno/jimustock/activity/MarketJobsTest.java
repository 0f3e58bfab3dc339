package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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
        AppRun.server();
    }

    /** The home screen's news tab, then a tap on one of its menu entries. */
    private static <T extends Activity> T fromTheMenu(int entry, Class<T> screen) throws Exception {
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        shadowOf(main).getNextStartedActivityForResult(); // the guide
        main.viewPager.setCurrentItem(0, false);
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "18223.62"), 10000);
        return AppRun.open(main, entry, screen);
    }

    @Test
    public void marketsShowEachMarketsIndicesAndRankings() throws Exception {
        MarketMainActivity markets = fromTheMenu(R.id.rl_market, MarketMainActivity.class);
        AppRun.waitFor(() -> AppRun.shows(markets.getWindow().getDecorView(), "纳斯达克")
                && AppRun.shows(markets.getWindow().getDecorView(), "阿里巴巴"), 10000);
        AppRun.snap(markets, "markets");
    }

    @Test
    public void allIndicesListsTheServersIndices() throws Exception {
        AllIndexInfoActivity all = fromTheMenu(R.id.rl_attention, AllIndexInfoActivity.class);
        AppRun.waitFor(() -> AppRun.shows(all.getWindow().getDecorView(), "23412.98"), 10000);
        AppRun.snap(all, "all-indices");
    }

    @Test
    public void choosingTheHomeIndicesNeedsThreeAndKeepsThem() throws Exception {
        AppStartTest.storeLogin();
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        AccountActivity account = AppRun.open(main, R.id.main2_headicon, AccountActivity.class);
        AccountPersonalizedActivity personal = AppRun.open(account, R.id.account_persented, AccountPersonalizedActivity.class);
        ShowIndexActivity choose = AppRun.open(personal, R.id.show_stock_index, ShowIndexActivity.class);
        AppRun.waitFor(() -> choose.listView.getAdapter() != null && choose.listView.getAdapter().getCount() > 0, 10000);
        AppRun.snap(choose, "show-index");

        java.util.List<String> checked = choose.adapter.getCheckedlist();
        checked.clear();
        checked.add("道琼斯");
        checked.add("恒生指数");
        choose.findViewById(R.id.bottom_button).performClick();
        assertTrue(choose.getString(R.string.selectindex_three).equals(SearchJobsTest.toast()));

        checked.add("上证指数");
        AppRun.waitFor(() -> true, 100);
        choose.findViewById(R.id.bottom_button).performClick();
        AppRun.waitFor(choose::isFinishing, 10000);
        java.util.ArrayList<?> shown = (java.util.ArrayList<?>) com.weldeno.jimustock.utils.StockCacheManager.readObject(choose, "indices.txt");
        assertEquals(3, shown.size());
    }
}
