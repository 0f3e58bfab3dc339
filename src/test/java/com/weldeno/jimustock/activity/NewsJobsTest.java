package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** News: a stock's news items, their pages and sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsJobsTest {

    @Before
    public void startServer() throws Exception {
        AppRun.server();
    }

    @Test
    public void aStocksNewsItemOpensItsPageTheNextIsASwipeAwayAndItIsShared() throws Exception {
        DetailsAttentionActivity detail = DetailJobsTest.detail("苹果");
        View page = detail.curFragment.getView();
        AppRun.waitFor(() -> AppRun.shows(page, "110.200"), 10000);
        DetailJobsTest.pullUp(page);
        ViewPager tabs = page.findViewById(R.id.individual_share_vp);
        AppRun.waitFor(() -> AppRun.shows(tabs, "苹果发布新款产品"), 10000);
        ListView news = tabs.findViewById(R.id.individual_share_information_listview);
        int first = news.getHeaderViewsCount();
        news.performItemClick(news.getChildAt(first), first, first);
        InformationDetailActivity item = AppRun.started(detail, InformationDetailActivity.class);
        ViewPager pages = item.findViewById(R.id.detail_viewpager);
        // The item's text comes from its page on the server.
        AppRun.waitFor(() -> AppRun.shows(pages.getChildAt(0), "周一美股三大指数集体收涨"), 10000);
        AppRun.snap(item, "news-item");
        // Its original is a web page, opened in the app's browser.
        pages.getChildAt(0).findViewById(R.id.txt_ckyw).performClick();
        assertEquals("https://docs.example/news/n1.html", shadowOf(item).getNextStartedActivity().getStringExtra("url"));
        pages.setCurrentItem(1, false);
        AppRun.waitFor(() -> AppRun.shows(pages, "苹果发布新款产品"), 10000);
        item.mTitleBar.findViewById(com.weldeno.commonlib.R.id.titleBarRightImage).performClick();
        assertTrue(shadowOf(item.getApplication()).getLatestPopupWindow().isShowing());
        // Copying the link puts the item's share address on the clipboard.
        shadowOf(item.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_copy).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) item.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("http://share.example/n/n5"));
        // WeChat hands the title, text and link to the share service.
        item.mTitleBar.findViewById(com.weldeno.commonlib.R.id.titleBarRightImage).performClick();
        shadowOf(item.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_weixin).performClick();
        android.content.Intent shared = shadowOf(item).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT).endsWith("http://share.example/n/n5"));
    }

    @Test
    public void theHomeTabsNewsOpensItsColumnsEachWithItsItems() throws Exception {
        MainActivity main = HomeJobsTest.home(false, 0);
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "美股三大指数收涨"), 10000);
        InformationDynamicActivity columns = AppRun.open(main, R.id.rl_news, InformationDynamicActivity.class);
        ViewPager pages = columns.findViewById(R.id.information_vp);
        // It opens on the main column.
        AppRun.waitFor(() -> AppRun.shows(pages, "苹果发布新款产品") && !AppRun.shows(pages, "阿里巴巴季度营收超预期"), 10000);
        AppRun.snap(columns, "news-columns");
        int items = ((ListView) pages.getChildAt(AppRun.childShowing(pages, "苹果发布新款产品")).findViewById(R.id.information_listview)).getAdapter().getCount();
        pages.setCurrentItem(3, false);
        AppRun.waitFor(() -> AppRun.shows(pages, "阿里巴巴季度营收超预期"), 10000);
        ListView usa = pages.getChildAt(AppRun.childShowing(pages, "阿里巴巴季度营收超预期")).findViewById(R.id.information_listview);
        usa.performItemClick(usa.getChildAt(0), 0, 0);
        InformationDetailActivity item = AppRun.started(columns, InformationDetailActivity.class);
        AppRun.waitFor(() -> AppRun.shows(item.findViewById(R.id.detail_viewpager), "阿里巴巴公布季度财报"), 10000);
        // Back on the main column, its items (kept from the first load) show once each.
        pages.setCurrentItem(0, false);
        AppRun.waitFor(() -> AppRun.shows(pages, "苹果发布新款产品"), 10000);
        assertEquals(items, ((ListView) pages.getChildAt(AppRun.childShowing(pages, "苹果发布新款产品")).findViewById(R.id.information_listview)).getAdapter().getCount());
        // Back on the home tab (its onResume clears the one-tap guard), the market news opens on
        // the watch-list's column: items about its stocks alone.
        main.hasListclick = false;
        InformationDynamicActivity mine = AppRun.open(main, R.id.tv_market_data, InformationDynamicActivity.class);
        ViewPager minePages = mine.findViewById(R.id.information_vp);
        AppRun.waitFor(() -> AppRun.shows(minePages, "港股恒指小幅回落") && !AppRun.shows(minePages, "苹果发布新款产品"), 10000);
    }

    /** The screen that the app link opens, with the app running. */
    static android.content.Intent linked(String link) throws Exception {
        APPAcitonActivity router = org.robolectric.Robolectric.buildActivity(APPAcitonActivity.class,
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))).setup().get();
        AppRun.waitFor(router::isFinishing, 10000);
        return shadowOf(router).getNextStartedActivity();
    }

    @Test
    public void appLinksOpenTheScreensTheyName() throws Exception {
        MainActivity main = HomeJobsTest.home(true, 0);
        AppRun.waitFor(() -> com.weldeno.commonlib.ComApplication.user != null, 10000);
        // A stock's link opens its detail, which stays open on it; an index's has its figures too.
        DetailsAttentionActivity stock = org.robolectric.Robolectric.buildActivity(DetailsAttentionActivity.class, linked("jms://stock?s=601398&st=2&e=SES")).setup().get();
        AppRun.waitFor(() -> AppRun.shows(stock.curFragment.getView(), "4.52"), 10000);
        assertFalse(stock.isFinishing());
        DetailsAttentionActivity index = org.robolectric.Robolectric.buildActivity(DetailsAttentionActivity.class, linked("jms://stock?s=000001&st=2&e=SES")).setup().get();
        AppRun.waitFor(() -> AppRun.shows(index.curFragment.getView(), "3063.31"), 10000);
        AppRun.snap(index, "detail-index");
        assertEquals(com.weldeno.commonlib.WebViewActivity.class.getName(), linked("jms://activity?url=https://www.jimu.example/a.html").getComponent().getClassName());
        assertEquals(com.weldeno.commonlib.WebViewActivity.class.getName(), linked("jms://login?returnUrl=https://www.jimu.example/a.html").getComponent().getClassName());
        // Another site's page, or a file, is not opened in the app's web view.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        assertNull(linked("jms://activity?url=https://docs.example/a.html"));
        assertNull(linked("jms://activity?url=file://www.jimu.example/a.html"));
        assertNull(linked("jms://login?returnUrl=https://docs.example/a.html"));
        // A trading link for a user whose account is open.
        assertEquals(com.telmevia.ustrade.activity.TransferGuideActivity.class.getName(), linked("jms://transferIn?type=WIREIN").getComponent().getClassName());
        // The home banner links to the account, which the router knows.
        android.view.View banner = main.findViewById(R.id.img1);
        AppRun.waitFor(() -> banner.getTag() != null, 10000);
        banner.performClick();
        android.content.Intent ad = shadowOf(main).getNextStartedActivity();
        while (ad.getData() == null) {
            ad = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), linked(ad.getData().toString()).getComponent().getClassName());
    }
}
