/*
 * Robolectric tests that drive the stock search screen opened from the home screen, and the
 * watch-list's edit screen, checking what lands in the local portfolio.txt cache or shows as a
 * toast. The private helpers chain together. search builds the home screen, optionally after
 * storing a login, and taps its search icon. type sets a query and hands back the result list.
 * localPortfolio and toast then read the outcome. Outcomes are polled with AppRun.waitFor, with
 * limits of up to ten seconds, rather than read once right after a click.
 */
package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.StockCacheManager;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Stock search from the home screen's search button, and adding what it finds to the watch-list. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * JUnit calls this before each test method, so every test begins right after an AppRun.server
     * call.
     */
    @Before
    public void startServer() throws Exception {
        AppRun.server();
    }

    /** The home screen, then a tap on its search button. */
    private static SearchStockActivity search(boolean loggedIn) throws Exception {
        // The login is stored before the splash screen is built, so it is already in place when
        // the app starts.
        if (loggedIn) {
            AppStartTest.storeLogin();
        }
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        // Robolectric removes the intent this returns from the queue of started screens, so the
        // guide is not read again as the next one.
        shadowOf(main).getNextStartedActivityForResult(); // the guide
        return AppRun.open(main, R.id.main2_searchicon, SearchStockActivity.class);
    }

    /**
     * Each call replaces the whole query, so an empty string clears it. AppRun.waitFor then runs
     * with a condition that holds at once, before the result list is fetched for the caller.
     */
    private static ListView type(SearchStockActivity search, String query) throws Exception {
        ((EditText) search.findViewById(R.id.search_inputedit)).setText(query);
        AppRun.waitFor(() -> true, 100);
        return search.findViewById(R.id.search_resultListview);
    }

    /** The symbols of the local watch-list's file, none while the watch-list's task is rewriting it. */
    @SuppressWarnings("unchecked")
    private static ArrayList<String> localPortfolio(android.content.Context search) {
        // A null read, as while the file is being rewritten, becomes an empty list, so callers
        // polling through waitFor never meet a null.
        ArrayList<CapitalSymbol> saved = (ArrayList<CapitalSymbol>) StockCacheManager.readObject(search, "portfolio.txt");
        ArrayList<String> symbols = new ArrayList<>();
        for (CapitalSymbol symbol : saved == null ? new ArrayList<CapitalSymbol>() : saved) {
            symbols.add(symbol.Symbol);
        }
        return symbols;
    }

    /** The text of the app's latest toast (a toast with its own view). */
    static String toast() {
        // Gives null before any toast. Otherwise the message is read from the toast_message view
        // inside the toast's own view.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    @Test
    public void findsByCodeNameOrPinyinAndAddsToTheLocalWatchList() throws Exception {
        SearchStockActivity search = search(false);
        // A pinyin query must match exactly one stock, shown by its Chinese name.
        ListView results = type(search, "txkg");
        assertEquals(1, results.getAdapter().getCount());
        assertTrue(AppRun.shows(results, "腾讯控股"));
        // A query by Chinese name must put AAPL first among its results.
        assertEquals("AAPL", ((CapitalSymbol) type(search, "苹果").getAdapter().getItem(0)).Symbol);
        // The code query, typed in lower case, must also give a single match.
        results = type(search, "aapl");
        assertEquals(1, results.getAdapter().getCount());

        // getChildAt(0) is the first laid-out row, here the only result; its add button starts the
        // save.
        results.getChildAt(0).findViewById(R.id.searchitem_addportfolio).performClick();
        // Allows up to ten seconds for AAPL to appear in the cached file, read through the search
        // screen's context.
        AppRun.waitFor(() -> localPortfolio(search).contains("AAPL"), 10000);
        // Started again, the app keeps the list: its first start's set-up is done once.
        MainActivity again = AppStartTest.behindTheCheck(AppStartTest.splash());
        // The fresh main screen reads the same portfolio.txt, so AAPL must still be there after a
        // second start.
        AppRun.waitFor(() -> localPortfolio(again).contains("AAPL"), 10000);
    }

    @Test
    public void anEmptyQueryShowsNoResults() throws Exception {
        SearchStockActivity search = search(false);
        // A query with results comes first, so the checks below prove that clearing the text
        // empties a filled list, not just that the untouched start state is empty.
        type(search, "苹果");
        ListView results = type(search, "");
        assertEquals(0, results.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchstock_noresult).getVisibility());
    }

    @Test
    public void loggedInTheAddGoesToTheServersWatchList() throws Exception {
        // With a stored login, the add is expected to reach the server and report back through a
        // toast.
        SearchStockActivity search = search(true);
        ListView results = type(search, "BABA");
        results.getChildAt(0).findViewById(R.id.searchitem_addportfolio).performClick();
        // findViewById on the activity returns the first searchitem_progressbar in the tree, which
        // belongs to the first row. The add counts as finished once that bar is hidden.
        AppRun.waitFor(() -> search.findViewById(R.id.searchitem_progressbar).getVisibility() != View.VISIBLE, 5000);
        // equals is called on the expected string, not on toast(), so a missing toast fails the
        // assertion instead of throwing.
        assertTrue(search.getString(R.string.add_ok).equals(toast()));
        // A symbol the server does not know is refused.
        results = type(search, "招商");
        // The adapter's item is changed in place. The test relies on the row's add button using
        // that same object, so the request carries XXXX.
        CapitalSymbol unknown = (CapitalSymbol) results.getAdapter().getItem(0);
        unknown.Symbol = "XXXX";
        results.getChildAt(0).findViewById(R.id.searchitem_addportfolio).performClick();
        // The failure toast can come after the click returns, so it is polled for up to five
        // seconds.
        AppRun.waitFor(() -> search.getString(R.string.add_failed).equals(toast()), 5000);
    }

    /** The watch-list's edit screen, from the tab's more menu. */
    private static EditPortfolioActivity edit(MainActivity main) throws Exception {
        // The more button opens a popup window; after a short waitFor, the latest popup's edit
        // entry is clicked.
        main.findViewById(R.id.attentionv2_more).performClick();
        AppRun.waitFor(() -> true, 100);
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_editport_layout).performClick();
        // Robolectric only records the started intent, so the edit screen is built from it here
        // and taken through set-up.
        return Robolectric.buildActivity(EditPortfolioActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void editingTheWatchListReordersDeletesAndSaves() throws Exception {
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        shadowOf(main).getNextStartedActivityForResult(); // the guide
        // Switches the pager to page 1 with false, meaning no smooth scroll, before the tab's more
        // button is used.
        main.viewPager.setCurrentItem(1, false);
        // Waits for a quote of the served list, so its rows exist before editing starts.
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "23412.98"), 10000);
        EditPortfolioActivity edit = edit(main);

        // HSI, IXIC, 000001: IXIC dragged to the top, then HSI ticked and deleted.
        java.lang.reflect.Field drop = EditPortfolioActivity.class.getDeclaredField("dropListener");
        // dropListener is private, so it is read by reflection, and calling drop does the work of
        // a drag gesture.
        drop.setAccessible(true);
        ((com.mobeta.android.dslv.DragSortListView.DropListener) drop.get(edit)).drop(1, 0);
        // Indexes are positions after each step: drop(1, 0) turned HSI, IXIC, 000001 into IXIC,
        // HSI, 000001, so row 1 ticked here is HSI.
        edit.mListView.setItemChecked(1, true);
        edit.findViewById(R.id.editport_delete).performClick();
        AppRun.waitFor(() -> true, 100);
        // The complete button saves, and isFinishing shows the screen has closed.
        edit.findViewById(R.id.editport_complete).performClick();
        AppRun.waitFor(edit::isFinishing, 5000);

        // The comparison is ordered, so both the move and the deletion are checked in the saved
        // file.
        AppRun.waitFor(() -> java.util.Arrays.asList("IXIC", "000001").equals(localPortfolio(edit)), 10000);
    }

    @Test
    public void loggedInAnEditedWatchListIsSavedOnTheServer() throws Exception {
        AppStartTest.storeLogin();
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        main.viewPager.setCurrentItem(1, false);
        // Waits for a stock name that the logged-in watch-list shows, before the edit screen is
        // opened.
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "腾讯控股"), 10000);
        EditPortfolioActivity edit = edit(main);
        AppRun.waitFor(() -> true, 100);
        // Completing with no change still saves, and the result is shown as the
        // editportfolio_success toast.
        edit.findViewById(R.id.editport_complete).performClick();
        AppRun.waitFor(edit::isFinishing, 5000);
        assertEquals(edit.getString(R.string.editportfolio_success), toast());
    }

    @Test
    public void stockCodeRecognitionShowsItsDialog() throws Exception {
        // Building TransActivity with no intent is enough for it to show its dialog during set-up.
        TransActivity trans = Robolectric.buildActivity(TransActivity.class).setup().get();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's decor view must contain the stock_up text.
        assertTrue(AppRun.shows(dialog.getWindow().getDecorView(), trans.getString(R.string.stock_up)));
    }
}
