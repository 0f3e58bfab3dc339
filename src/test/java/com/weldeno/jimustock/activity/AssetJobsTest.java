/*
 * Drives the assets tab and the account screen's transfer flow in Robolectric, each test opening
 * screens as taps would through AppRun.open, waiting with AppRun.waitFor until the expected text
 * appears and writing pictures with AppRun.snap. assets() builds the logged-in home screen on its
 * assets tab and is reused by BrokerTradeJobsTest. The transfer test walks list, form, done screen
 * and back to the list, checking the form's two refusals in order. The last test builds screens
 * straight from explicit intents, watches the Volley queue for the balance request's address and
 * binds the mock service.
 */
package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The assets jobs: the assets tab's entries and the account screen's transfer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetJobsTest {

    /**
     * Runs before every test, since each one fetches through the server that AppRun.server starts.
     */
    @Before
    public void startServer() throws Exception {
        AppRun.server();
    }

    /** The logged-in assets tab, once it knows the account. */
    static MainActivity assets() throws Exception {
        // Index 2 is the third page of the pager, the one AppStartTest.visitTabs names assets.
        MainActivity main = HomeJobsTest.home(true, 2);
        // The tab only counts as ready once 12251 appears among the pager's views; callers tap
        // entries after this, so they never hit a page that has not loaded yet.
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "12251"), 10000);
        return main;
    }

    @Test
    public void myPositionsListTheHoldingsAndOpenOne() throws Exception {
        MainActivity main = assets();
        // The positions screen is reached through the tab's own entry view, not built from an
        // intent.
        MyPositionsActivity positions = AppRun.open(main, R.id.assets_myposition, MyPositionsActivity.class);
        ListView list = positions.findViewById(R.id.mypositions_listview);
        AppRun.waitFor(() -> AppRun.shows(list, "苹果"), 10000);
        AppRun.snap(positions, "my-positions");
        // A null view with position 0 and id 0 acts as a tap on the first row; the detail screen
        // is not run, only its launch intent is read from the shadow.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(positions).getNextStartedActivity();
        assertEquals(DetailsAttentionActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void withholdingShowsWhatTheAccountOwes() throws Exception {
        MainActivity main = assets();
        PayfutureActivity owed = AppRun.open(main, R.id.assets_withholding, PayfutureActivity.class);
        // Both the owed amount and a row of the list must be shown before the picture, since the
        // two are filled separately.
        AppRun.waitFor(() -> AppRun.shows(owed.findViewById(R.id.pay_account), "-15.70")
                && AppRun.shows(owed.findViewById(R.id.limit_listview), "融资利息"), 10000);
        AppRun.snap(owed, "withholding");
    }

    @Test
    public void anAccountTransferNeedsABrokerAndAnAccountNumber() throws Exception {
        AccountActivity account = AccountJobsTest.account();
        Account_transList history = AppRun.open(account, R.id.account_transfer, Account_transList.class);
        ListView requests = history.findViewById(R.id.listviewtrans);
        // The transfer list's parent is taken as the screen's layout and its last child as the
        // control that opens a new transfer, so this depends on that child order.
        ViewGroup listRoot = (ViewGroup) requests.getParent();
        Account_trans transfer = AppRun.open(history, listRoot.getChildAt(listRoot.getChildCount() - 1), Account_trans.class);
        View submit = transfer.findViewById(R.id.login_button);
        AppRun.waitFor(() -> true, 100);
        // A first submit with nothing chosen must stop at the broker check and raise the
        // quanshangid toast.
        submit.performClick();
        assertEquals(transfer.getString(R.string.quanshangid), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        AppRun.waitFor(() -> true, 100);
        transfer.findViewById(R.id.selectid).performClick();
        // The broker picker is a popup window; its first row is built through the adapter and its
        // check view clicked, which chooses that broker.
        ListView brokers = shadowOf(transfer.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.weldeno.commonlib.R.id.listview);
        brokers.getAdapter().getView(0, null, brokers).findViewById(com.weldeno.commonlib.R.id.check).performClick();
        ((EditText) transfer.findViewById(R.id.clet)).setText("U-123");
        AppRun.waitFor(() -> true, 100);
        // With a broker chosen, the malformed account number now fails the next check and raises
        // the specialtext toast.
        submit.performClick();
        assertEquals(transfer.getString(R.string.specialtext), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.clet)).setText("U1234567");
        // A well-formed number passes both checks and the submit opens Account_trans2.
        Account_trans2 done = AppRun.open(transfer, submit, Account_trans2.class);
        // The content view's first child is the done screen's root; its last child is taken as the
        // link back to the request list.
        ViewGroup doneRoot = (ViewGroup) ((ViewGroup) done.findViewById(android.R.id.content)).getChildAt(0);
        Account_transList listed = AppRun.open(done, doneRoot.getChildAt(doneRoot.getChildCount() - 1), Account_transList.class);
        AppRun.waitFor(() -> AppRun.shows(listed.findViewById(R.id.listviewtrans), "U1234567")
                && AppRun.shows(listed.findViewById(R.id.listviewtrans), "盈透证券"), 10000);
        ListView listedRequests = listed.findViewById(R.id.listviewtrans);
        // Header and footer views are taken off the adapter count, so exactly one data row, the
        // new request, must remain.
        assertEquals(1, listedRequests.getAdapter().getCount() - listedRequests.getHeaderViewsCount() - listedRequests.getFooterViewsCount());
        AppRun.snap(listed, "account-transfers");
    }

    @Test
    public void screensNothingOpensAreReachedByExplicitIntentAndTheServiceBinds() throws Exception {
        // A stored login and a run through the app's start give the directly built screens below a
        // logged-in user.
        AppStartTest.storeLogin();
        AppStartTest.behindTheCheck(AppStartTest.splash());
        QueryBalanceActivity query = Robolectric.buildActivity(QueryBalanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QueryBalanceActivity.class)).setup().get();
        query.findViewById(R.id.confirm_button).performClick();
        // With both fields empty the confirm click fills the error view with the password prompt.
        assertTrue(AppRun.shows(query.findViewById(R.id.pwd_empty_error), query.getString(R.string.password)));
        // A CopyOnWriteArrayList lets the queue's finished-listener add while the test reads it,
        // as the listener may run on another thread.
        java.util.List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        // getRequestQueue is reached by reflection and invoked with a null target, as a static
        // method, to get the queue every request of the app goes through.
        java.lang.reflect.Method queue = com.weldeno.commonlib.manager.RequestManager.class.getDeclaredMethod("getRequestQueue", android.content.Context.class);
        queue.setAccessible(true);
        ((com.android.volley.RequestQueue) queue.invoke(null, query)).addRequestFinishedListener(request -> sent.add(request.getUrl()));
        ((EditText) query.findViewById(R.id.bank_account_password)).setText("135790");
        ((EditText) query.findViewById(R.id.fund_password)).setText("000000");
        AppRun.waitFor(() -> true, 100);
        query.findViewById(R.id.confirm_button).performClick();
        // The wrong fund password comes back as an alert dialog, whose decor view is then searched
        // for the message.
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        assertTrue(AppRun.shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "资金密码错误"));
        // With the right one, the balance.
        ((EditText) query.findViewById(R.id.fund_password)).setText("246810");
        AppRun.waitFor(() -> true, 100);
        query.findViewById(R.id.confirm_button).performClick();
        // The balance dialog must show the bank_balance text with 10000 joined straight after it.
        AppRun.waitFor(() -> AppRun.shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), query.getString(R.string.bank_balance) + "10000"), 10000);
        // The passwords go in the request's body, not in its address.
        assertTrue(sent.contains("https://stock-api.example/api/v1/trade/balanceQuery"));

        IPOBuyActivity ipo = Robolectric.buildActivity(IPOBuyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IPOBuyActivity.class)).setup().get();
        // This is checked right after setup with no wait, so the screen must have the value when
        // it is created.
        assertTrue(AppRun.shows(ipo.findViewById(R.id.max_apply_amount), "4000"));
        AppRun.snap(query, "query-balance");
        AppRun.snap(ipo, "ipo-buy");
        // These screens are built with no intent at all, so they must start without any extras.
        AppRun.snap(Robolectric.buildActivity(com.telmevia.ustrade.activity.WithdrawStep2Activity.class).setup().get(), "withdraw-step2");
        AppRun.snap(Robolectric.buildActivity(AccountNoLoginActivity.class).setup().get(), "account-nologin");
        // onBind must hand back a binder, not null.
        assertNotNull(Robolectric.buildService(MyMockService.class).create().get().onBind(new Intent()));
    }
}
