/*
 * Checks the home screen's three pages as a user reaches them, from the splash through the start
 * check, each test choosing whether a login is stored first. home() selects the page by index: 0
 * news, 1 watch-list, 2 assets. Tests wait for the server's figures to show, then drive refreshes,
 * popups, guides and the head icon, and read back what the app stored in preferences and cookies.
 * One test restarts the server mid-test to show an expired session being renewed by the stored
 * token.
 */
package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.weldeno.commonlib.utils.CookieUtility;
import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.fragment.DynamicFragment;
import com.weldeno.jimustock.utils.SPUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/** The home screen's jobs, each reached from the app's start as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void startServer() throws Exception {
        AppRun.server();
    }

    /**
     * Other test classes call this too, so a login stored here must be written before the splash
     * starts, since the start reads it.
     */
    static MainActivity home(boolean loggedIn, int tab) throws Exception {
        if (loggedIn) {
            AppStartTest.storeLogin();
        }
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        // false jumps straight to the page without animation.
        main.viewPager.setCurrentItem(tab, false);
        return main;
    }

    @Test
    public void newsTabShowsTheServersMarketsBannerAndNewsAndRefreshesOnPull() throws Exception {
        MainActivity main = home(false, 0);
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "18223.62") && AppRun.shows(main.viewPager, "美股三大指数收涨"), 10000);
        assertTrue(main.findViewById(R.id.dynamic_oneposition).isShown());
        assertTrue(AppRun.shows(main.viewPager, "恒生指数"));

        PullToRefreshLayout pull = main.findViewById(R.id.pull_layout);
        ((DynamicFragment) main.fragments.get(0)).onRefreshStarted(pull);
        // The refreshing flag is set as soon as the refresh starts and cleared only once the
        // reload finishes.
        assertTrue(pull.isRefreshing());
        AppRun.waitFor(() -> !pull.isRefreshing(), 10000);
    }

    @Test
    public void watchListLoggedOutQuotesTheLocalList() throws Exception {
        MainActivity main = home(false, 1);
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "23412.98") && AppRun.shows(main.viewPager, "3063.31"), 10000);
        // Logged out, the watch-list shows only indexes from the local list, never a held stock.
        assertFalse(AppRun.shows(main.viewPager, "苹果"));
    }

    @Test
    public void watchListLoggedInShowsHoldingsWithTheDaysGainAndHidesThem() throws Exception {
        MainActivity main = home(true, 1);
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "苹果") && AppRun.shows(main.viewPager, "47.40"), 10000);
        assertTrue(AppRun.shows(main.viewPager, "腾讯控股"));

        // The more button opens a popup whose hide-or-show item flips the holdings' visibility.
        main.findViewById(R.id.attentionv2_more).performClick();
        AppRun.waitFor(() -> true, 100);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popup_hideorshow).performClick();
        AppRun.waitFor(() -> true, 500);
        // The lookup defaults to true, so the assertion fails unless the tap actually stored
        // false.
        assertFalse(com.weldeno.commonlib.utils.SPUtility.getBooleanWithDefault(main, "positonIsShow", true));
    }

    @Test
    public void assetsTabLoggedOutAsksForLogin() throws Exception {
        MainActivity main = home(false, 2);
        // A one-element array lets the lambda keep the intent, since it may only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> {
            // getNextStartedActivity removes the intent it returns, so each poll sees the next one
            // started.
            next[0] = shadowOf(main).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(LoginActivity.class.getName());
        }, 5000);
    }

    @Test
    public void assetsTabLoggedInShowsTheAccountsAssets() throws Exception {
        MainActivity main = home(true, 2);
        // Cash 10000 and 20 AAPL at 112.57 bought at 100.
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "12251") && AppRun.shows(main.viewPager, "2251.40"), 10000);
        assertTrue(AppRun.shows(main.viewPager, "10000.00"));
        assertTrue(AppRun.shows(main.viewPager, "+251.40"));
    }

    @Test
    public void anExpiredSessionLogsInAgainByTokenAndRetriesTheRequest() throws Exception {
        MainActivity main = home(true, 2);
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "12251"), 10000);
        // The session cookie is read before the reset so a new one can be told apart.
        String session = CookieUtility.getInstance().getValue(main, ".JM.AUTH");
        server.StubServer.start(); // its state put back, the server forgets every session

        PullToRefreshLayout pull = main.findViewById(R.id.assets_pullrefresh);
        ((com.weldeno.jimustock.fragment.AssetsFragment) main.fragments.get(2)).onRefreshStarted(pull);
        // Done once the cookie differs from the old session and the refresh has ended.
        AppRun.waitFor(() -> !session.equals(CookieUtility.getInstance().getValue(main, ".JM.AUTH")) && !pull.isRefreshing(), 10000);
        assertTrue(AppRun.shows(main.viewPager, "12251"));
        // The renewed login keeps the stored user.
        assertEquals("amy", SPUtility.getString2SP(main, "username"));
    }

    @Test
    public void aStoredLoginThatTheServerRefusesStartsLoggedOut() throws Exception {
        AppStartTest.storeLogin();
        // Overwrites the stored token with one the server refuses.
        SPUtility.add2SP(org.robolectric.RuntimeEnvironment.getApplication(), "token", "an-old-token");
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        // The start clears the stored username and token when the token login fails.
        AppRun.waitFor(() -> SPUtility.getString2SP(main, "username").isEmpty(), 5000);
        assertEquals("", SPUtility.getString2SP(main, "token"));
    }

    @Test
    public void headIconGuideAndTabTitlesWork() throws Exception {
        MainActivity main = home(true, 1);
        // The first visit opens the guide; leaving it shows the news tab and the second guide.
        Intent guide = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MengcengActivity.class.getName(), guide.getComponent().getClassName());
        // The guide is built from its intent by hand, since the started intent alone launches
        // nothing here.
        Activity overlay = Robolectric.buildActivity(MengcengActivity.class, guide).setup().get();
        overlay.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(overlay.isFinishing());
        // The result is fed back by hand; a cancelled guide moves the pager to the news page and
        // starts the second guide.
        shadowOf(main).receiveResult(guide, Activity.RESULT_CANCELED, null);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(MengcengActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The head icon is the user's picture from the server, kept for the next start.
        ImageView head = main.findViewById(R.id.main2_headicon);
        // Waits until the picture from the server has been decoded into a bitmap.
        AppRun.waitFor(() -> head.getDrawable() instanceof BitmapDrawable, 10000);
        assertEquals("501", CookieUtility.getInstance().getValue(main, "juhs"));
        assertEquals("12/1/2026 9:30:00 AM", SPUtility.getString2SP(main, "updateTime"));
        // A newer picture's time is kept only once that picture has come, here and on the account screen.
        main.onSuccess(1308, "12/2/2026 9:30:00 AM");
        // A later update time is not stored at once; it is kept only after that picture arrives.
        assertEquals("12/1/2026 9:30:00 AM", SPUtility.getString2SP(main, "updateTime"));
        AppRun.waitFor(() -> "12/2/2026 9:30:00 AM".equals(SPUtility.getString2SP(main, "updateTime")), 10000);

        // A tab title switches the page.
        main.indicatorV2.getChildAt(2).performClick();
        AppRun.waitFor(() -> main.viewPager.getCurrentItem() == 2, 2000);
        main.findViewById(R.id.main2_headicon).performClick();
        AppRun.waitFor(() -> true, 100);
        Intent account = shadowOf(main).getNextStartedActivity();
        assertNotNull(account);
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        // The account screen is built from the head icon's intent so its own onSuccess can be
        // checked.
        AccountActivity accountScreen = Robolectric.buildActivity(AccountActivity.class, account).setup().get();
        String kept = SPUtility.getString2SP(main, "updateTime");
        accountScreen.onSuccess(1308, "12/3/2026 9:30:00 AM");
        // Until its picture arrives, the account screen leaves the stored update time as it was.
        assertEquals(kept, SPUtility.getString2SP(main, "updateTime"));
    }
}
