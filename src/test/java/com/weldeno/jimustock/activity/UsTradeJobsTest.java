/*
 * Robolectric tests, drawn in native graphics mode, that walk through US trading flows. They cover
 * buying and limit selling from a stock's detail screen, quick trade from the watch-list, monthly
 * statements, a withdrawal, a deposit guide, and a group buy of a portfolio plan opened by an app
 * link. The package-visible helpers trade, quantity and confirmPopup are shared. DetailJobsTest,
 * AccountJobsTest, HomeJobsTest, AssetJobsTest and OpenAccountJobsTest supply the screens before
 * these flows and steps inside them. Figures such as 88 shares buyable, 20 sellable and the price
 * 112.57 are expected from the account as each test finds it. Several checks rebuild a screen from
 * its intent to read the state after an order.
 */
package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telmevia.usopenaccount.activity.MessageAlertActivity;
import com.telmevia.ustrade.activity.BuygroupActivity;
import com.telmevia.ustrade.activity.GroupBuyLimitActicity;
import com.telmevia.ustrade.activity.GroupBuyResult;
import com.telmevia.ustrade.activity.PreviewActivity;
import com.telmevia.ustrade.activity.PreviewGroupActivity;
import com.telmevia.ustrade.activity.QuickTradeActivity;
import com.telmevia.ustrade.activity.StatementDocumentActivity;
import com.telmevia.ustrade.activity.StatementListActivity;
import com.telmevia.ustrade.activity.TradeActivity;
import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** US trading, from a stock's buy and sell buttons and the assets tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UsTradeJobsTest {

    /**
     * JUnit calls AppRun.server before every test method here, as in SearchJobsTest.
     */
    @Before
    public void startServer() throws Exception {
        AppRun.server();
    }

    /** The trading screen that the stock's buy (or sell) button opens, with what can be bought or sold shown. */
    static TradeActivity trade(String name, int button) throws Exception {
        // The detail screen comes from DetailJobsTest, found by the given Chinese stock name.
        DetailsAttentionActivity detail = DetailJobsTest.detail(name);
        View page = detail.curFragment.getView();
        // Waits for the quote 110.200 on the current fragment's page before its buy or sell button
        // is tapped.
        AppRun.waitFor(() -> AppRun.shows(page, "110.200"), 10000);
        TradeActivity trade = AppRun.open(detail, page.findViewById(button), TradeActivity.class);
        // A count text longer than two characters, such as 可买88 with four, is taken as loaded.
        AppRun.waitFor(() -> ((TextView) trade.findViewById(R.id.tv_can_buyin_number)).getText().length() > 2, 10000);
        return trade;
    }

    /** Types the quantity on the trading keyboard, as taps on the field and its keys do. */
    static void quantity(TradeActivity trade, String digits) throws Exception {
        EditText field = trade.findViewById(R.id.ed_can_buyin_number);
        // Cleared first, so the keyed digits are not appended to an earlier quantity.
        field.setText("");
        // This ACTION_UP on the field is the tap that brings up the trading keyboard; no
        // ACTION_DOWN is sent.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        KeyboardView keyboard = trade.findViewById(R.id.keyboard_view);
        // The touches below need a laid-out view, so this waits until the keyboard has a height.
        AppRun.waitFor(() -> keyboard.getHeight() > 0, 1000);
        for (char digit : digits.toCharArray()) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                // A key matches when its first code equals the character's value, so '5' matches a
                // key coded 53.
                if (key.codes[0] == digit) {
                    long t = SystemClock.uptimeMillis();
                    // A DOWN and then an UP at the key's centre, 50 ms apart in event time, make
                    // one tap for KeyboardView.
                    keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, key.x + key.width / 2f, key.y + key.height / 2f, 0));
                    keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, key.x + key.width / 2f, key.y + key.height / 2f, 0));
                }
            }
        }
        // The field must hold exactly the typed digits, which also shows the clear took effect.
        assertEquals(digits, field.getText().toString());
    }

    @Test
    public void aBuyIsCheckedPreviewedAndPlacedChangingCashAndHoldings() throws Exception {
        TradeActivity trade = trade("苹果", R.id.btn_buyin);
        assertTrue(AppRun.shows(trade.findViewById(R.id.tv_can_buyin_number), "可买88"));
        // A quantity of 0 is refused with the numbig2zero toast.
        quantity(trade, "0");
        AccountJobsTest.fill(trade, R.id.buyinbutton);
        assertEquals(trade.getString(R.string.numbig2zero), ShadowToast.getTextOfLatestToast());
        // 100 is more than the 88 buyable, so the nomuchmoney toast follows.
        quantity(trade, "100");
        AccountJobsTest.fill(trade, R.id.buyinbutton);
        assertEquals(trade.getString(R.string.nomuchmoney), ShadowToast.getTextOfLatestToast());
        // 10 is within 88, so the buy button now opens the preview.
        quantity(trade, "10");
        AppRun.snap(trade, "trade-buy");
        PreviewActivity preview = AppRun.open(trade, R.id.buyinbutton, PreviewActivity.class);
        // 10 shares at 112.57 and the commission of $1.
        assertEquals("$1126.70", ((TextView) preview.findViewById(R.id.tx2_account)).getText().toString());
        preview.findViewById(R.id.login_button).performClick();
        // Placing the order ends in a popup window, polled for up to ten seconds.
        AppRun.waitFor(() -> shadowOf(preview.getApplication()).getLatestPopupWindow() != null, 10000);
        AppRun.snap(preview, "trade-placed");
        // The popup's order button must leave the preview with result code 111.
        shadowOf(preview.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.order_button).performClick();
        assertEquals(111, shadowOf(preview).getResultCode());

        // The order is done: less cash to buy with, and the order among the stock's orders.
        TradeActivity again = Robolectric.buildActivity(TradeActivity.class, trade.getIntent()).setup().get();
        ListView orders = again.findViewById(R.id.his_listview);
        // 88 − 10 leaves 78 buyable, and the order list must hold the buy of AAPL.
        AppRun.waitFor(() -> AppRun.shows(again.findViewById(R.id.tv_can_buyin_number), "可买78") && AppRun.shows(orders, "买入 AAPL"), 10000);
    }

    @Test
    public void aLimitSellAboveTheMarketWaitsUntilCancelled() throws Exception {
        TradeActivity trade = trade("苹果", R.id.btn_sell);
        assertTrue(AppRun.shows(trade.findViewById(R.id.tv_can_buyin_number), "可卖20"));
        EditText price = trade.findViewById(R.id.ed_buyin_price);
        // 130.125 has three decimal places, which the button refuses with the priceformat2 toast.
        price.setText("130.125");
        quantity(trade, "5");
        AccountJobsTest.fill(trade, R.id.buyinbutton);
        assertEquals(trade.getString(R.string.priceformat2), ShadowToast.getTextOfLatestToast());
        // A two-decimal price is accepted; the quantity 5 typed before is kept.
        price.setText("130.00");
        PreviewActivity preview = AppRun.open(trade, R.id.buyinbutton, PreviewActivity.class);
        preview.findViewById(R.id.login_button).performClick();
        AppRun.waitFor(() -> shadowOf(preview.getApplication()).getLatestPopupWindow() != null, 10000);

        // Above the last price the sell waits among the stock's orders, where it can be cancelled.
        TradeActivity again = Robolectric.buildActivity(TradeActivity.class, trade.getIntent()).setup().get();
        ListView orders = again.findViewById(R.id.his_listview);
        AppRun.waitFor(() -> AppRun.shows(orders, "卖出 AAPL") && AppRun.shows(orders, "撤单"), 10000);
        // The first row's tv_stop asks for confirmation in a dialog, whose positive button
        // cancels; the list must then become empty.
        orders.getChildAt(0).findViewById(R.id.tv_stop).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.weldeno.commonlib.R.id.positiveButton).performClick();
        AppRun.waitFor(() -> orders.getAdapter().getCount() == 0, 10000);
        AppRun.snap(again, "trade-cancelled");
    }

    @Test
    public void quickTradeFromTheWatchListPicksAStockAndPreviewsItsOrder() throws Exception {
        // HomeJobsTest.home opens the home screen with the arguments true and 1.
        MainActivity main = HomeJobsTest.home(true, 1);
        AppRun.waitFor(() -> AppRun.shows(main.viewPager, "苹果"), 10000);
        // Holds for just over two seconds of wall-clock time, within a five-second limit, before
        // quick trade is opened.
        long w = System.currentTimeMillis();
        AppRun.waitFor(() -> System.currentTimeMillis() - w > 2000, 5000);
        QuickTradeActivity quick = AppRun.open(main, R.id.attentionv2_buttonBuyin, QuickTradeActivity.class);
        View page = quick.getSupportFragmentManager().getFragments().get(0).getView();
        // Pressing buy before any stock is picked gives the nostock toast.
        page.findViewById(R.id.buyinbutton).performClick();
        assertEquals(quick.getString(R.string.nostock), ShadowToast.getTextOfLatestToast());
        ListView stocks = page.findViewById(R.id.his_listview);
        AppRun.waitFor(() -> AppRun.shows(stocks, "苹果"), 10000);
        // childShowing gives the index of the row showing the name, used as the view, position and
        // id of the click.
        int apple = AppRun.childShowing(stocks, "苹果");
        stocks.performItemClick(stocks.getChildAt(apple), apple, apple);
        assertTrue(AppRun.shows(page.findViewById(R.id.tv_can_buyin_number), "88"));
        ((EditText) page.findViewById(R.id.ed_can_buyin_number)).setText("5");
        AppRun.snap(quick, "quick-trade");
        PreviewActivity preview = AppRun.open(quick, page.findViewById(R.id.buyinbutton), PreviewActivity.class);
        // 5 × 112.57 = 562.85, and the $1 commission makes 563.85.
        assertEquals("$563.85", ((TextView) preview.findViewById(R.id.tx2_account)).getText().toString());
    }

    @Test
    public void statementsComeInPagesOf50AndOpenTheirPdf() throws Exception {
        MainActivity main = AssetJobsTest.assets();
        StatementDocumentActivity documents = AppRun.open(main, R.id.assets_document, StatementDocumentActivity.class);
        StatementListActivity monthly = AppRun.open(documents, R.id.statement_assetcomplete, StatementListActivity.class);
        ListView list = monthly.findViewById(R.id.statementlist_listview);
        // A statement for each month since the account opened in January 2022, the newest first.
        int months = (java.time.LocalDate.now().getYear() - 2022) * 12 + java.time.LocalDate.now().getMonthValue() - 1;
        // The footer row is not a statement, so it is taken off the adapter count.
        AppRun.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() >= 50, 10000);
        // The first load must stop at exactly 50 statements.
        assertEquals(50, list.getAdapter().getCount() - list.getFooterViewsCount());
        AppRun.snap(monthly, "statements");
        // Selecting the last position scrolls to the end; the wait then lasts until the count
        // equals months.
        list.setSelection(list.getCount() - 1);
        AppRun.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == months, 10000);
        // Position months − 1 is the last row and, newest first, the oldest statement.
        list.performItemClick(null, months - 1, months - 1);
        // Its PDF address must reach the started service as the string extra i2.
        assertEquals("https://docs.example/statements/5MX00001/STATEMENT/2022-01-31.pdf",
                shadowOf(monthly.getApplication()).getNextStartedService().getStringExtra("i2"));
    }

    /** Confirms the choice on the pop-up open last: a wheel's bar button, or the city picker's OK. */
    static void confirmPopup(android.app.Activity screen) throws Exception {
        // A short waitFor runs before the latest popup window is read.
        AppRun.waitFor(() -> true, 100);
        View content = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        // A popup with an ok view uses it. Otherwise the content must be a ViewGroup whose first
        // child is one too, and that child's second child is clicked; any other layout throws a
        // ClassCastException.
        View ok = content.findViewById(R.id.ok);
        (ok != null ? ok : ((android.view.ViewGroup) ((android.view.ViewGroup) content).getChildAt(0)).getChildAt(1)).performClick();
    }

    @Test
    public void aWithdrawalGoesToAPickedBranchWithTheCardAmountAndSignature() throws Exception {
        MainActivity main = AssetJobsTest.assets();
        com.telmevia.ustrade.activity.TransferActivity transfer = AppRun.open(main, R.id.account_zczj, com.telmevia.ustrade.activity.TransferActivity.class);
        com.telmevia.ustrade.activity.WithdrawStep1Activity bank = AppRun.open(transfer, R.id.lin1, com.telmevia.ustrade.activity.WithdrawStep1Activity.class);
        // With no bank picked, the submit button shows the fund_qxzyh toast.
        AccountJobsTest.fill(bank, R.id.login_button);
        assertEquals(bank.getString(R.string.fund_qxzyh), ShadowToast.getTextOfLatestToast());
        // The bank, lay_ss and lay_skh rows are picked in this order, and each popup is confirmed
        // as it opens.
        for (int row : new int[]{R.id.lay_xzyh, R.id.lay_ss, R.id.lay_skh}) {
            // Each pick waits for what the last one loads (the bank's branches) to come in.
            AppRun.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 10000);
            // A further 300 ms passes before the row is tapped. The dialog check above also passes
            // with no dialog at all, as before the first pick.
            AppRun.waitFor(() -> true, 300);
            bank.findViewById(row).performClick();
            confirmPopup(bank);
        }
        // The chosen branch's name must now show in txt_skh.
        assertTrue(AppRun.shows(bank.findViewById(R.id.txt_skh), "中国银行北京分行"));
        AccountJobsTest.fill(bank, R.id.login_button);
        // Submitting asks for confirmation in a dialog, and its positive button leads on to the
        // card step.
        ShadowDialog.getLatestDialog().findViewById(com.weldeno.commonlib.R.id.positiveButton).performClick();
        com.telmevia.ustrade.activity.WithdrawStep3Activity card = AppRun.started(bank, com.telmevia.ustrade.activity.WithdrawStep3Activity.class);
        // Waits until txt_txje shows $10000.00 before the card is entered.
        AppRun.waitFor(() -> AppRun.shows(card.findViewById(R.id.txt_txje), "$10000.00"), 10000);
        // This card number with an amount of 100 is refused with the fund_qsryhkh_des toast.
        AccountJobsTest.fill(card, R.id.login_button, R.id.edit_yhkh, "6225880137004588", R.id.edit_txje, "100");
        assertEquals(card.getString(R.string.fund_qsryhkh_des), ShadowToast.getTextOfLatestToast());
        // The other card number is accepted, and the signature screen opens.
        AccountJobsTest.fill(card, R.id.login_button, R.id.edit_yhkh, "6225880137004587");
        com.telmevia.usopenaccount.activity.SignatureActivtiy sign = AppRun.started(card, com.telmevia.usopenaccount.activity.SignatureActivtiy.class);
        // OpenAccountJobsTest.sign signs on that screen, after which a MessageAlertActivity gives
        // the result.
        OpenAccountJobsTest.sign(sign);
        MessageAlertActivity done = AppRun.started(sign, MessageAlertActivity.class);
        assertTrue(AppRun.shows(done.findViewById(R.id.alert_message), done.getString(R.string.fund_zczj_sucess)));
    }

    @Test
    public void aDepositGuideShowsTheWireForThePickedBankAndMailsIt() throws Exception {
        // Cleared first, so the wait below only sees a mail sent during this test.
        System.clearProperty("stub.server.mail");
        MainActivity main = AssetJobsTest.assets();
        com.telmevia.ustrade.activity.TransferGuideActivity guide = AppRun.open(main, R.id.account_zrzj, com.telmevia.ustrade.activity.TransferGuideActivity.class);
        assertTrue(AppRun.shows(guide.findViewById(R.id.txt_wdzjzh), "5MX00001"));
        // The banks come in while the loading dialog shows.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), 10000);
        // Unlike the withdrawal's wait, the one above needs a dialog that exists and is hidden, so
        // it cannot pass before loading starts. With no bank picked, the confirm button then gives
        // fund_qxzyh.
        AccountJobsTest.fill(guide, R.id.btn_quire);
        assertEquals(guide.getString(R.string.fund_qxzyh), ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> true, 300);
        // After 300 ms the bank row opens its popup, which is confirmed as it opens.
        guide.findViewById(R.id.lay_xzyh).performClick();
        confirmPopup(guide);
        assertTrue(AppRun.shows(guide.findViewById(R.id.lay_xzyh), "中国银行"));
        // An amount of 0 is refused with fund_qsrzzje_error.
        AccountJobsTest.fill(guide, R.id.btn_quire, R.id.edit_txje, "0");
        assertEquals(guide.getString(R.string.fund_qsrzzje_error), ShadowToast.getTextOfLatestToast());
        // 1000 passes and asks for confirmation; the positive button opens the wire details.
        AccountJobsTest.fill(guide, R.id.btn_quire, R.id.edit_txje, "1000");
        ShadowDialog.getLatestDialog().findViewById(com.weldeno.commonlib.R.id.positiveButton).performClick();
        com.telmevia.ustrade.activity.TransferStep2Activity wire = AppRun.started(guide, com.telmevia.ustrade.activity.TransferStep2Activity.class);
        assertEquals("HATRUS44", ((TextView) wire.findViewById(R.id.txt_skrswift)).getText().toString());
        assertEquals("$1000.00", ((TextView) wire.findViewById(R.id.txt_hkje)).getText().toString());
        AppRun.snap(wire, "deposit-wire");
        // The email button sends the details. The wait ends once the stub.server.mail property
        // holds the mail text, which must name the recipient and the SWIFT code.
        wire.findViewById(R.id.btn_eamil).performClick();
        AppRun.waitFor(() -> System.getProperty("stub.server.mail") != null, 10000);
        assertTrue(System.getProperty("stub.server.mail").contains("amy@mail.test"));
        assertTrue(System.getProperty("stub.server.mail").contains("apexSwiftCode: HATRUS44"));
    }

    @Test
    public void aPortfolioLinkBuysThePlansStocksTogether() throws Exception {
        MainActivity main = HomeJobsTest.home(true, 0);
        // ComApplication.user is static, and the link is only opened after it is set.
        AppRun.waitFor(() -> com.weldeno.commonlib.ComApplication.user != null, 10000);
        // The app link without a plan lists the plans; one opens through the link with its id.
        APPAcitonActivity link = Robolectric.buildActivity(APPAcitonActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("jms://portfolio"))).setup().get();
        // The link activity starts the plan list itself, and AppRun.started picks that screen up.
        GroupBuyLimitActicity plans = AppRun.started(link, GroupBuyLimitActicity.class);
        ListView list = plans.findViewById(R.id.listview);
        AppRun.waitFor(() -> AppRun.shows(list, "美国科技龙头"), 10000);
        // Clicking the first plan records an intent for that plan, which a second link activity
        // then opens.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent planLink = shadowOf(plans).getNextStartedActivity();
        APPAcitonActivity opened = Robolectric.buildActivity(APPAcitonActivity.class, planLink).setup().get();
        BuygroupActivity plan = AppRun.started(opened, BuygroupActivity.class);
        ViewGroup rows = plan.findViewById(R.id.stockgroup);
        // The plan must load two stock rows, each with its own quantity field.
        AppRun.waitFor(() -> rows.getChildCount() == 2, 10000);
        // With no quantities entered, the button gives the tishinum toast.
        AccountJobsTest.fill(plan, R.id.login_button);
        assertEquals(plan.getString(R.string.tishinum), ShadowToast.getTextOfLatestToast());
        ((EditText) rows.getChildAt(0).findViewById(R.id.ed_buyin_num)).setText("5");
        ((EditText) rows.getChildAt(1).findViewById(R.id.ed_buyin_num)).setText("3");
        // With 5 and 3 entered, the total must become 730.58.
        AppRun.waitFor(() -> AppRun.shows(plan.findViewById(R.id.pricecount), "730.58"), 5000);
        AppRun.snap(plan, "portfolio-plan");
        PreviewGroupActivity preview = AppRun.open(plan, R.id.login_button, PreviewGroupActivity.class);
        // 563.85 is five shares at 112.57 plus $1, the same figure as the quick-trade preview.
        assertTrue(AppRun.shows(preview.findViewById(R.id.listview), "563.85"));
        GroupBuyResult result = AppRun.open(preview, R.id.login_button, GroupBuyResult.class);
        ListView placed = result.findViewById(R.id.listview);
        // The result list has a row for each stock, and the second must show trde_yb.
        AppRun.waitFor(() -> placed.getChildCount() == 2, 5000);
        assertTrue(AppRun.shows(placed.getChildAt(1), result.getString(R.string.trde_yb)));
    }
}
