/*
 * Walks the broker trading screens: a buy and a sell from a stock's detail page, the trade record
 * and its filters, the transfer history's paging and filters, binding a broker account, applying
 * for a new share and moving cash between bank and broker. Most tests start from
 * AssetJobsTest.assets() so a login and account are in place. An order that needs the trade
 * password goes through confirmTradePassword, which finishes the password screen and hands its
 * result code to the ordering screen with receiveResult, as Robolectric does not deliver activity
 * results by itself. pick opens the title bar's popup menu and taps an entry by its text, which
 * the record and history screens use as their filters.
 */
package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;
import com.weldeno.tradesdk.activity.AuthPWDActivity;
import com.weldeno.tradesdk.trade.PurchaseActivity;
import com.weldeno.tradesdk.trade.SubmitBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Broker trading, from a US-listed Chinese company's buy button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrokerTradeJobsTest {

    /**
     * Runs before every test, since each one fetches through the server that AppRun.server starts.
     */
    @Before
    public void startServer() throws Exception {
        AppRun.server();
    }

    @Test
    public void aBuyInLotsAsksForTheTradePasswordThenGoesThrough() throws Exception {
        AppStartTest.storeLogin();
        // DetailJobsTest.fromTheMarkets(0, 0) yields a detail screen whose page must show 98.10
        // before its buy button is used.
        DetailsAttentionActivity detail = DetailJobsTest.fromTheMarkets(0, 0);
        // The buttons live in the current fragment's view, so they are looked up there rather than
        // in the activity.
        View page = detail.curFragment.getView();
        AppRun.waitFor(() -> AppRun.shows(page, "98.10"), 10000);
        PurchaseActivity buy = AppRun.open(detail, page.findViewById(R.id.btn_buyin), PurchaseActivity.class);
        // The buy screen is usable only once its can-buy field shows 100.
        AppRun.waitFor(() -> AppRun.shows(buy.findViewById(R.id.tv_can_buyin_number), "100"), 10000);
        AccountJobsTest.fill(buy, R.id.buyinbutton, R.id.ed_can_buyin_number, "50");
        // An amount of 50 is refused with the trade_mrslbxdyyb toast; 100 is then filled and
        // submitted.
        assertEquals(buy.getString(R.string.trade_mrslbxdyyb), ShadowToast.getTextOfLatestToast());
        AccountJobsTest.fill(buy, R.id.buyinbutton, R.id.ed_can_buyin_number, "100");
        AppRun.snap(buy, "broker-buy");
        // The order is refused until the trade password is confirmed.
        AuthPWDActivity password = AppRun.started(buy, AuthPWDActivity.class);
        // The launch that asked for the password is kept, so its result can be handed back against
        // the same intent.
        Intent asked = shadowOf(buy).getNextStartedActivityForResult().intent;
        AccountJobsTest.fill(password, R.id.authpwd_button, R.id.authpwd_pwd, "135790");
        // The wait needs a toast with a custom view whose text SearchJobsTest.toast returns as the
        // wrong-password message; the screen must stay open after it.
        AppRun.waitFor(() -> ShadowToast.getLatestToast().getView() != null && "交易密码错误".equals(SearchJobsTest.toast()), 10000);
        assertFalse(password.isFinishing());
        AccountJobsTest.fill(password, R.id.authpwd_button, R.id.authpwd_pwd, "246810");
        AppRun.waitFor(password::isFinishing, 10000);
        // Only with this result does the buy screen go on to place the order and start
        // SubmitBuyActivity.
        shadowOf(buy).receiveResult(asked, shadowOf(password).getResultCode(), null);
        SubmitBuyActivity placed = AppRun.started(buy, SubmitBuyActivity.class);
        // The buy's order number is 200001; the sell below is expected as 200002.
        assertTrue(AppRun.shows(placed.findViewById(R.id.orderNumber), "200001"));

        // Started again, the app logs in anew: the sell asks for the trade password too, then goes through as a sell.
        DetailsAttentionActivity again = DetailJobsTest.fromTheMarkets(0, 0);
        View held = again.curFragment.getView();
        // The position's usable amount must show the 100 just bought before selling.
        AppRun.waitFor(() -> AppRun.shows(held.findViewById(R.id.oneposition_canuse), "100"), 10000);
        PurchaseActivity sell = AppRun.open(again, held.findViewById(R.id.btn_sell), PurchaseActivity.class);
        // The sell screen reuses the buy screen's field, which now shows the 100 held.
        assertTrue(AppRun.shows(sell.findViewById(R.id.tv_can_buyin_number), "100"));
        // The screen's recent orders show the buy as the order it was.
        AppRun.waitFor(() -> AppRun.shows(sell.findViewById(R.id.purchase_listview), "买入阿里巴巴:委托"), 10000);
        AccountJobsTest.fill(sell, R.id.buyinbutton, R.id.ed_can_buyin_number, "100");
        // The sell goes through the same password hand-back as the buy.
        confirmTradePassword(sell);
        SubmitBuyActivity sold = AppRun.started(sell, SubmitBuyActivity.class);
        assertTrue(AppRun.shows(sold.findViewById(R.id.orderNumber), "200002"));
        // My trades show both as the limit orders they were, a fill with its amount.
        com.weldeno.tradesdk.activity.MyTradeRecordActivity trades = org.robolectric.Robolectric.buildActivity(com.weldeno.tradesdk.activity.MyTradeRecordActivity.class).setup().get();
        android.widget.ListView list = trades.findViewById(R.id.transferhistory_listview);
        AppRun.waitFor(() -> AppRun.shows(list, "卖出 BABA:限价") && AppRun.shows(list, "买入 BABA:限价"), 10000);
        int bought = AppRun.childShowing(list, "买入 BABA");
        // childShowing gives an index among the visible children; adding getFirstVisiblePosition
        // turns it into the adapter position, e.g. child 1 with the third item first visible is
        // position 3.
        list.performItemClick(list.getChildAt(bought), list.getFirstVisiblePosition() + bought, bought);
        com.weldeno.tradesdk.activity.ClientDetailsActivity details = AppRun.started(trades, com.weldeno.tradesdk.activity.ClientDetailsActivity.class);
        assertTrue(AppRun.shows(details.findViewById(R.id.MyListView), "9,935.00"));
    }

    @Test
    public void myTradesListTheWorkingOrdersAndTheTradesAndOpenOnesDetails() throws Exception {
        MainActivity main = AssetJobsTest.assets();
        // Two orders placed as the order screens place them: a buy that fills, a sell above the market that waits.
        java.util.concurrent.atomic.AtomicInteger replies = new java.util.concurrent.atomic.AtomicInteger();
        // Successes and failures both count, so the wait below ends after two replies whichever
        // way each order went.
        com.weldeno.commonlib.interfaces.JMSNetworkCallBack placed = new com.weldeno.commonlib.interfaces.JMSNetworkCallBack() {
            @Override
            public void onSuccess(int requestCode, Object response) {
                replies.incrementAndGet();
            }

            @Override
            public void Failure(int requestCode, Object response) {
                replies.incrementAndGet();
            }
        };
        // The orders are sent straight through BaseNetWork, with request codes 102 and 103, which
        // the callback ignores.
        com.telmevia.ustrade.network.BaseNetWork orders = new com.telmevia.ustrade.network.BaseNetWork(main);
        orders.confirmBuy(102, placed, "{\"usAccountId\":\"10001\",\"symbol\":\"AAPL\",\"entrustAmount\":10,\"entrustPrice\":112.57,\"type\":\"LIMIT\"}");
        orders.confirmSell(103, placed, "{\"usAccountId\":\"10001\",\"symbol\":\"AAPL\",\"entrustAmount\":5,\"entrustPrice\":130,\"type\":\"LIMIT\"}");
        AppRun.waitFor(() -> replies.get() == 2, 10000);
        com.weldeno.tradesdk.activity.MyTradeRecordActivity trades = AppRun.open(main, R.id.assets_mydeal, com.weldeno.tradesdk.activity.MyTradeRecordActivity.class);
        android.widget.ListView list = trades.findViewById(R.id.transferhistory_listview);
        AppRun.waitFor(() -> AppRun.shows(list, "卖出 AAPL") && AppRun.shows(list, "买入 AAPL"), 10000);
        AppRun.snap(trades, "my-trades");
        // The working orders alone: the sell, which is cancelled from its row.
        pick(trades, "未成交");
        // The filter must keep the sell and drop the buy, which filled.
        AppRun.waitFor(() -> AppRun.shows(list, "卖出 AAPL") && !AppRun.shows(list, "买入 AAPL"), 10000);
        // The row's cancel view opens a confirm dialog; its positive button, found by commonlib's
        // id, sends the cancel, after which the sell leaves the list.
        list.getChildAt(AppRun.childShowing(list, "卖出 AAPL")).findViewById(R.id.tv_cancal).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.weldeno.commonlib.R.id.positiveButton).performClick();
        AppRun.waitFor(() -> !AppRun.shows(list, "卖出 AAPL"), 10000);
        // The trades that bought: the buy, which opens its details; those that sold: none.
        pick(trades, "买入");
        AppRun.waitFor(() -> AppRun.shows(list, "买入 AAPL"), 10000);
        int bought = AppRun.childShowing(list, "买入 AAPL");
        list.performItemClick(list.getChildAt(bought), list.getFirstVisiblePosition() + bought, bought);
        com.weldeno.tradesdk.activity.ClientDetailsActivity details = AppRun.started(trades, com.weldeno.tradesdk.activity.ClientDetailsActivity.class);
        // The buy's details must show its price, 112.57.
        assertTrue(AppRun.shows(details.findViewById(R.id.MyListView), "112.57"));
        pick(trades, "卖出");
        // With the sell filter no row remains, which the screen shows through its traderecord_no
        // view.
        AppRun.waitFor(() -> trades.findViewById(R.id.traderecord_no).isShown(), 10000);
        // An end before the start is refused.
        trades.findViewById(R.id.transferhistory_endtime).performClick();
        android.app.DatePickerDialog end = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar early = java.util.Calendar.getInstance();
        // Calendar.add rolls back across months and years, so the year, month and day read after
        // it form a real date; DatePickerDialog takes the month 0-based, as Calendar gives it.
        early.add(java.util.Calendar.DAY_OF_MONTH, -60);
        end.updateDate(early.get(java.util.Calendar.YEAR), early.get(java.util.Calendar.MONTH), early.get(java.util.Calendar.DAY_OF_MONTH));
        end.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the early end must raise the trade_jssjbxdykssj toast within 2 s.
        AppRun.waitFor(() -> trades.getString(R.string.trade_jssjbxdykssj).equals(SearchJobsTest.toast()), 2000);
    }

    @Test
    public void theTransferHistoryComesIn20sAndFiltersTheWayOut() throws Exception {
        MainActivity main = AssetJobsTest.assets();
        com.weldeno.tradesdk.activity.TransferHistoryActivity history = AppRun.open(main, R.id.assets_transferhistory, com.weldeno.tradesdk.activity.TransferHistoryActivity.class);
        android.widget.ListView list = history.findViewById(R.id.transferhistory_listview);
        // Counting adapter items without footers, the first page must hold 20 rows.
        AppRun.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 20, 10000);
        AppRun.snap(history, "transfer-history");
        // Selecting the last item scrolls to the end, which loads the next page; the count
        // reaching 22 means that page held 2 rows.
        list.setSelection(list.getCount() - 1);
        AppRun.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 22, 10000);
        // Only the transfers out: there are none.
        pick(history, history.getString(R.string.transferhistory_out));
        // The empty view must become visible and carry the transferhistory_out_no text.
        AppRun.waitFor(() -> history.findViewById(R.id.transferhistory_no).getVisibility() == View.VISIBLE, 10000);
        assertTrue(AppRun.shows(history.findViewById(R.id.transferhistory_no), history.getString(R.string.transferhistory_out_no)));
    }

    @Test
    public void aBrokerAccountIsBoundOnceAtABrokerOfTheList() throws Exception {
        AssetJobsTest.assets();
        // The market screen is built with no intent, after assets() has left a login in place.
        com.weldeno.tradesdk.activity.BindSelectMarketActivity market = org.robolectric.Robolectric.buildActivity(com.weldeno.tradesdk.activity.BindSelectMarketActivity.class).setup().get();
        AppRun.snap(market, "bind-market");
        com.weldeno.tradesdk.activity.BindAccountActivity bind = AppRun.open(market, R.id.selectmarket_A, com.weldeno.tradesdk.activity.BindAccountActivity.class);
        android.widget.Spinner brokers = bind.findViewById(R.id.bindaccount_select_text);
        // The broker spinner is filled from the server; waiting for exactly 2 entries makes sure
        // the list arrived before one is selected.
        AppRun.waitFor(() -> brokers.getAdapter() != null && brokers.getAdapter().getCount() == 2, 10000);
        brokers.setSelection(1);
        // The selection is waited on, since the chosen item is what the bind sends.
        AppRun.waitFor(() -> "富途证券".equals(brokers.getSelectedItem()), 2000);
        AccountJobsTest.fill(bind, R.id.bindaccount_button, R.id.bindaccount_account, "F7788");
        // With the password left empty the error view shows the trade_qsrmm prompt and the screen
        // stays open.
        assertTrue(AppRun.shows(bind.findViewById(R.id.bindaccount_error), bind.getString(R.string.trade_qsrmm)));
        AppRun.snap(bind, "bind-account");
        AccountJobsTest.fill(bind, R.id.bindaccount_button, R.id.bindaccount_pwd, "778899");
        AppRun.waitFor(bind::isFinishing, 10000);
        // With the password filled the bind goes through and the screen finishes with result code
        // 1120.
        assertEquals(1120, shadowOf(bind).getResultCode());
        // The same account a second time is refused; the open-account link lists the brokers with their commissions.
        com.weldeno.tradesdk.activity.BindAccountActivity twice = AppRun.open(market, R.id.selectmarket_A, com.weldeno.tradesdk.activity.BindAccountActivity.class);
        android.widget.Spinner listed = twice.findViewById(R.id.bindaccount_select_text);
        AppRun.waitFor(() -> listed.getAdapter() != null && listed.getAdapter().getCount() == 2, 10000);
        listed.setSelection(1);
        AppRun.waitFor(() -> "富途证券".equals(listed.getSelectedItem()), 2000);
        AccountJobsTest.fill(twice, R.id.bindaccount_button, R.id.bindaccount_account, "F7788", R.id.bindaccount_pwd, "778899");
        // The same broker, account and password a second time leave the screen open with the
        // 该账户已绑定 error.
        AppRun.waitFor(() -> AppRun.shows(twice.findViewById(R.id.bindaccount_error), "该账户已绑定"), 10000);
        com.weldeno.tradesdk.activity.SelectBrokerActivity open = AppRun.open(twice, R.id.bindaccount_open, com.weldeno.tradesdk.activity.SelectBrokerActivity.class);
        // The open-account screen is ready once a broker's commission text appears.
        AppRun.waitFor(() -> AppRun.shows(open.findViewById(R.id.selectbroker_listview), "佣金万分之2.5"), 10000);
        AppRun.snap(open, "bind-brokers");
    }

    @Test
    public void aNewShareIsAppliedForInWholeLotsTheCashPaysFor() throws Exception {
        MainActivity main = AssetJobsTest.assets();
        com.weldeno.tradesdk.activity.NewStockBuyInActivity shares = org.robolectric.Robolectric.buildActivity(com.weldeno.tradesdk.activity.NewStockBuyInActivity.class).setup().get();
        android.widget.ListView list = shares.findViewById(R.id.individual_share_information_listview);
        // Both shares must be listed before one is tapped.
        AppRun.waitFor(() -> AppRun.shows(list, "日升光电") && AppRun.shows(list, "深海仪器"), 10000);
        AppRun.snap(shares, "new-shares");
        int row = AppRun.childShowing(list, "深海仪器");
        // The row is found by its text and tapped at its adapter position, as in the trade record
        // test.
        list.performItemClick(list.getChildAt(row), list.getFirstVisiblePosition() + row, row);
        com.weldeno.tradesdk.activity.ApplyBuyActivity apply = AppRun.started(shares, com.weldeno.tradesdk.activity.ApplyBuyActivity.class);
        // 10000 of cash at 8.60 pays for 1162 shares: two lots of 500.
        AppRun.waitFor(() -> AppRun.shows(apply.findViewById(R.id.applyup), "1000"), 10000);
        // The confirm control is found as the child of the root layout that shows 确认申购.
        android.view.ViewGroup form = apply.findViewById(R.id.root);
        ((android.widget.EditText) apply.findViewById(R.id.writenum)).setText("700");
        form.getChildAt(AppRun.childShowing(form, "确认申购")).performClick();
        // 700 is not a whole number of lots and draws the trade_qsrwqdbs toast; 1000 is then
        // accepted.
        assertEquals(apply.getString(R.string.trade_qsrwqdbs), ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) apply.findViewById(R.id.writenum)).setText("1000");
        AppRun.snap(apply, "new-share-apply");
        form.getChildAt(AppRun.childShowing(form, "确认申购")).performClick();
        // The application needs the trade password like any order before SubmitBuyActivity starts.
        confirmTradePassword(apply);
        SubmitBuyActivity placed = AppRun.started(apply, SubmitBuyActivity.class);
        // The application's order number is 300001.
        assertTrue(AppRun.shows(placed.findViewById(R.id.orderNumber), "300001"));
        // My trades list the application under 申购.
        com.weldeno.tradesdk.activity.MyTradeRecordActivity trades = AppRun.open(main, R.id.assets_mydeal, com.weldeno.tradesdk.activity.MyTradeRecordActivity.class);
        pick(trades, "申购");
        android.widget.ListView applied = trades.findViewById(R.id.transferhistory_listview);
        // The listing must show both the share's code and the 1000 applied for.
        AppRun.waitFor(() -> AppRun.shows(applied, "301088") && AppRun.shows(applied, "1000"), 10000);
    }

    @Test
    public void brokerTransfersMoveTheCashAndShowInTheHistory() throws Exception {
        MainActivity main = AssetJobsTest.assets();
        com.weldeno.tradesdk.activity.TransferAccountsActivity toBank = org.robolectric.Robolectric.buildActivity(com.weldeno.tradesdk.activity.TransferAccountsActivity.class).setup().get();
        // The bank transfer screen is ready once it shows 10000.00 withdrawable.
        AppRun.waitFor(() -> AppRun.shows(toBank.findViewById(R.id.transfer2bank_canWithdraw), "10000.00"), 10000);
        AppRun.snap(toBank, "transfer-to-bank");
        AccountJobsTest.fill(toBank, R.id.tobank_btn, R.id.transfer2bank_money, "20000", R.id.transfer2bank_pwd, "246810");
        // 20000 is more than can be withdrawn and draws the 可转金额不足 toast; 1500 then goes through
        // and finishes the screen.
        AppRun.waitFor(() -> "可转金额不足".equals(SearchJobsTest.toast()), 10000);
        AccountJobsTest.fill(toBank, R.id.tobank_btn, R.id.transfer2bank_money, "1500");
        AppRun.waitFor(toBank::isFinishing, 10000);
        com.weldeno.tradesdk.activity.TransferAccountsActivity toBroker = org.robolectric.Robolectric.buildActivity(com.weldeno.tradesdk.activity.TransferAccountsActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        AccountJobsTest.fill(toBroker, R.id.toaccount_btn, R.id.transfer2account_money, "800", R.id.transfer2account_pwd, "135246");
        AppRun.waitFor(toBroker::isFinishing, 10000);
        com.weldeno.tradesdk.activity.TransferHistoryActivity history = AppRun.open(main, R.id.assets_transferhistory, com.weldeno.tradesdk.activity.TransferHistoryActivity.class);
        android.widget.ListView list = history.findViewById(R.id.transferhistory_listview);
        // The history shows amounts with three decimals, so both transfers are matched as 800.000
        // and 1500.000.
        AppRun.waitFor(() -> AppRun.shows(list, "800.000") && AppRun.shows(list, "1500.000"), 10000);
    }

    /** Gives the trade password on the screen that the order asked for, and hands its result back. */
    static void confirmTradePassword(android.app.Activity ordering) throws Exception {
        AuthPWDActivity password = AppRun.started(ordering, AuthPWDActivity.class);
        // The launch that asked for the password is kept, so receiveResult can match the result to
        // it.
        Intent asked = shadowOf(ordering).getNextStartedActivityForResult().intent;
        AccountJobsTest.fill(password, R.id.authpwd_button, R.id.authpwd_pwd, "246810");
        AppRun.waitFor(password::isFinishing, 10000);
        // Without this the ordering screen never sees the password screen's result and places
        // nothing.
        shadowOf(ordering).receiveResult(asked, shadowOf(password).getResultCode(), null);
    }

    /** Picks an item of the title's menu. */
    static void pick(com.weldeno.commonlib.BaseActivity screen, String item) {
        // Tapping the title's centre opens the menu as a popup window.
        screen.mTitleBar.findViewById(com.weldeno.commonlib.R.id.title_center_layout).performClick();
        android.view.ViewGroup menu = (android.view.ViewGroup) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        // The items may sit inside groups that each hold a single group; the loop goes down while
        // that holds, so a frame holding one list of four items ends at the list.
        while (menu.getChildCount() == 1 && menu.getChildAt(0) instanceof android.view.ViewGroup) {
            menu = (android.view.ViewGroup) menu.getChildAt(0);
        }
        // The entry is found by its text among that level's children and tapped.
        menu.getChildAt(AppRun.childShowing(menu, item)).performClick();
    }
}
