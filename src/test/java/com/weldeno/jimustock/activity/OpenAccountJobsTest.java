package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.telmevia.usopenaccount.activity.BaseMessageActivity;
import com.telmevia.usopenaccount.activity.OpenUsBindMobileActivity;
import com.telmevia.usopenaccount.activity.OpenUsBindMobileStepTwoActivity;
import com.telmevia.usopenaccount.activity.SelectNationalityActivity;
import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** US account opening, from a stock's buy button for a user without an account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenAccountJobsTest {

    @Before
    public void startServer() throws Exception {
        AppRun.server();
    }

    @Test
    public void openingBindsAnUnverifiedMobileBeforeThePersonalInformation() throws Exception {
        System.clearProperty("stub.server.sms");
        AppStartTest.storeLogin("ben");
        DetailsAttentionActivity detail = DetailJobsTest.fromTheMarkets(0, 4);
        AppRun.waitFor(() -> AppRun.shows(detail.curFragment.getView(), "110.200"), 10000);
        SelectNationalityActivity nationality = AppRun.open(detail, detail.curFragment.getView().findViewById(R.id.btn_buyin), SelectNationalityActivity.class);
        AppRun.snap(nationality, "open-nationality");
        OpenUsBindMobileActivity bind = AppRun.open(nationality, R.id.selectnationality_chinese, OpenUsBindMobileActivity.class);
        Intent bindRequest = shadowOf(nationality).getNextStartedActivityForResult().intent;

        AccountJobsTest.fill(bind, R.id.open_bindmobile_button, R.id.open_bindmobile_mobile, "1380000");
        assertTrue(AppRun.shows(bind.findViewById(R.id.open_bindmobile_error), bind.getString(R.string.mobile_error)));
        AccountJobsTest.fill(bind, R.id.open_bindmobile_button, R.id.open_bindmobile_mobile, "13800000022");
        OpenUsBindMobileStepTwoActivity code = AppRun.started(bind, OpenUsBindMobileStepTwoActivity.class);
        Intent codeRequest = shadowOf(bind).getNextStartedActivityForResult().intent;
        AccountJobsTest.fill(code, R.id.openbindsteptwo_button, R.id.openbindsteptwo_code, System.getProperty("stub.server.sms"));
        AppRun.waitFor(code::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());

        // Each screen hands its result back: the number is bound, then the personal information follows.
        shadowOf(bind).receiveResult(codeRequest, Activity.RESULT_OK, null);
        assertTrue(bind.isFinishing());
        shadowOf(nationality).receiveResult(bindRequest, Activity.RESULT_OK, null);
        assertEquals(BaseMessageActivity.class.getName(), shadowOf(nationality).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void personalInformationIsCheckedSavedAndItsEmailConfirmed() throws Exception {
        System.clearProperty("stub.server.mail");
        AppStartTest.storeLogin("ben");
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        // The step that the nationality screen opens (see the test above); the server makes the account being opened.
        BaseMessageActivity form = org.robolectric.Robolectric.buildActivity(BaseMessageActivity.class,
                new Intent(main, BaseMessageActivity.class)).setup().get();
        AppRun.waitFor(() -> !android.text.TextUtils.isEmpty(com.weldeno.commonlib.ComApplication.getFirstAccountId()), 10000);
        AccountJobsTest.fill(form, R.id.basemessage_next, R.id.basemessage_xing, "张", R.id.basemessage_ming, "三",
                R.id.basemessage_idcard, "110105194912310021", R.id.basemessage_mailbox, "ben@mail.test");
        assertTrue(AppRun.shows(form.findViewById(R.id.basemessage_error), form.getString(com.telmevia.R.string.error_idCard)));
        AccountJobsTest.fill(form, R.id.basemessage_next, R.id.basemessage_idcard, "11010519491231002X");
        com.telmevia.usopenaccount.activity.MailCheckActivity mail = AppRun.started(form, com.telmevia.usopenaccount.activity.MailCheckActivity.class);
        assertTrue(AppRun.shows(mail.findViewById(R.id.mailcheck_mail), "ben@mail.test"));
        AccountJobsTest.fill(mail, R.id.mailcheck_button, R.id.mailcheck_code, System.getProperty("stub.server.mail"));
        // The address step comes next.
        AppRun.waitFor(mail::isFinishing, 10000);
        com.telmevia.usopenaccount.activity.CityActivity address = AppRun.started(mail, com.telmevia.usopenaccount.activity.CityActivity.class);
        AppRun.waitFor(() -> address.findViewById(R.id.lin1).getVisibility() == android.view.View.VISIBLE, 10000);
        address.findViewById(R.id.re1).performClick();
        shadowOf(address.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok).performClick();
        assertTrue(AppRun.shows(address.findViewById(R.id.tx1), "北京"));
        AppRun.snap(address, "open-address");
        AccountJobsTest.fill(address, R.id.login_button, R.id.tx2, "东城区建国门内大街1号");
        // Then the risk questionnaire.
        AppRun.started(address, com.telmevia.usopenaccount.activity.LikeTestActivity.class);
    }
}
