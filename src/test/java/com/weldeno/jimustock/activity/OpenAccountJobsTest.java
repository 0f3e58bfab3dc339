/*
 * Walks the US account-opening flow one screen at a time, against the stub server that
 * AppRun.server starts. Each test starts from a stored login whose opening stands at a different
 * step. Codes that the server sends by text or by mail are read back from the stub.server.sms and
 * stub.server.mail system properties, which the tests that use them clear first. A screen opened
 * for a result gets its result only when the test pops the request with
 * getNextStartedActivityForResult and returns it with receiveResult. partWay, sign and answerAll
 * are shared helpers: they reach a part-way status page, draw and submit a signature, and answer a
 * questionnaire page's wheels.
 */
package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.telmevia.usopenaccount.View.FcTestView;
import com.telmevia.usopenaccount.activity.BaseMessageActivity;
import com.telmevia.usopenaccount.activity.LikeTestActivity;
import com.telmevia.usopenaccount.activity.LikeTestActivity2;
import com.telmevia.usopenaccount.activity.MessageAlertActivity;
import com.telmevia.usopenaccount.activity.OpenUsBindMobileActivity;
import com.telmevia.usopenaccount.activity.OpenUsBindMobileStepTwoActivity;
import com.telmevia.usopenaccount.activity.OpenerKnowActivity;
import com.telmevia.usopenaccount.activity.SelectNationalityActivity;
import com.telmevia.usopenaccount.activity.SignatureActivtiy;
import com.telmevia.usopenaccount.activity.UploadIdCardActivity;
import com.weldeno.commonlib.service.FundDownloadService;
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

import java.io.FileOutputStream;

/** US account opening, from a stock's buy button for a user without an account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenAccountJobsTest {

    @Before
    public void startServer() throws Exception {
        // The screens load their data from this server, so it must be running before any activity
        // is built.
        AppRun.server();
    }

    @Test
    public void openingBindsAnUnverifiedMobileBeforeThePersonalInformation() throws Exception {
        // Clearing the property first means the code read below is the one sent during this test.
        System.clearProperty("stub.server.sms");
        // ben is the stored login for a user without a US account, so the buy button leads into
        // the opening.
        AppStartTest.storeLogin("ben");
        DetailsAttentionActivity detail = DetailJobsTest.fromTheMarkets(0, 4);
        AppRun.waitFor(() -> AppRun.shows(detail.curFragment.getView(), "110.200"), 10000);
        // The buy button on the stock's page opens the nationality choice first.
        SelectNationalityActivity nationality = AppRun.open(detail, detail.curFragment.getView().findViewById(R.id.btn_buyin), SelectNationalityActivity.class);
        AppRun.snap(nationality, "open-nationality");
        OpenUsBindMobileActivity bind = AppRun.open(nationality, R.id.selectnationality_chinese, OpenUsBindMobileActivity.class);
        // Pops the bind screen's request now, so its result can be handed back to the nationality
        // screen at the end.
        Intent bindRequest = shadowOf(nationality).getNextStartedActivityForResult().intent;

        // A seven-digit number is refused, with the mobile error shown under the field.
        AccountJobsTest.fill(bind, R.id.open_bindmobile_button, R.id.open_bindmobile_mobile, "1380000");
        assertTrue(AppRun.shows(bind.findViewById(R.id.open_bindmobile_error), bind.getString(R.string.mobile_error)));
        // Eleven digits pass, and the code step opens.
        AccountJobsTest.fill(bind, R.id.open_bindmobile_button, R.id.open_bindmobile_mobile, "13800000022");
        OpenUsBindMobileStepTwoActivity code = AppRun.started(bind, OpenUsBindMobileStepTwoActivity.class);
        Intent codeRequest = shadowOf(bind).getNextStartedActivityForResult().intent;
        // Types back the code that the stub server put in stub.server.sms.
        AccountJobsTest.fill(code, R.id.openbindsteptwo_button, R.id.openbindsteptwo_code, System.getProperty("stub.server.sms"));
        AppRun.waitFor(code::isFinishing, 10000);
        // The code step finishes with RESULT_OK once the server accepts the code.
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());

        // Each screen hands its result back: the number is bound, then the personal information follows.
        shadowOf(bind).receiveResult(codeRequest, Activity.RESULT_OK, null);
        // The bind screen closes as soon as its code step reports success.
        assertTrue(bind.isFinishing());
        shadowOf(nationality).receiveResult(bindRequest, Activity.RESULT_OK, null);
        // Given the bind result, the nationality screen starts the personal-information form for a
        // result.
        assertEquals(BaseMessageActivity.class.getName(), shadowOf(nationality).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void personalInformationIsCheckedSavedAndItsEmailConfirmed() throws Exception {
        // Clearing the property first means the codes read below are the ones sent during this
        // test.
        System.clearProperty("stub.server.mail");
        AppStartTest.storeLogin("ben");
        // Runs the app to the main screen so that the stored login is in effect before the form is
        // built directly.
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        // The step that the nationality screen opens (see the test above); the server makes the account being opened.
        BaseMessageActivity form = org.robolectric.Robolectric.buildActivity(BaseMessageActivity.class,
                new Intent(main, BaseMessageActivity.class)).setup().get();
        // Waits until the server has made the account being opened and the app holds its id.
        AppRun.waitFor(() -> !android.text.TextUtils.isEmpty(com.weldeno.commonlib.ComApplication.getFirstAccountId()), 10000);
        // The ID number's last character fails its check, so the form stays and shows the ID
        // error.
        AccountJobsTest.fill(form, R.id.basemessage_next, R.id.basemessage_xing, "张", R.id.basemessage_ming, "三",
                R.id.basemessage_idcard, "110105194912310021", R.id.basemessage_mailbox, "ben@mail.test");
        assertTrue(AppRun.shows(form.findViewById(R.id.basemessage_error), form.getString(com.telmevia.R.string.error_idCard)));
        // A check character typed as a small x counts as X.
        AccountJobsTest.fill(form, R.id.basemessage_next, R.id.basemessage_idcard, "11010519491231002x");
        com.telmevia.usopenaccount.activity.MailCheckActivity mail = AppRun.started(form, com.telmevia.usopenaccount.activity.MailCheckActivity.class);
        // The mail page shows the address that was entered on the form.
        assertTrue(AppRun.shows(mail.findViewById(R.id.mailcheck_mail), "ben@mail.test"));
        // A new code, asked for once the minute is up, is sent while the page stays to take it.
        String firstCode = System.getProperty("stub.server.mail");
        // Idling the main looper for 61 seconds runs the page's one-minute countdown to its end,
        // so the resend tap comes after it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        mail.findViewById(R.id.mailcheck_resend).performClick();
        // Waits for both a changed code in the property and a success toast with a view, so the
        // new code has really been sent.
        AppRun.waitFor(() -> !firstCode.equals(System.getProperty("stub.server.mail")) && ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null && mail.getString(com.telmevia.R.string.sendmobile_success).equals(SearchJobsTest.toast()), 10000);
        assertFalse(mail.isFinishing());
        // Only the newest code is typed.
        AccountJobsTest.fill(mail, R.id.mailcheck_button, R.id.mailcheck_code, System.getProperty("stub.server.mail"));
        // The address step comes next.
        AppRun.waitFor(mail::isFinishing, 10000);
        com.telmevia.usopenaccount.activity.CityActivity address = AppRun.started(mail, com.telmevia.usopenaccount.activity.CityActivity.class);
        // lin1 becomes visible once the address form has loaded.
        AppRun.waitFor(() -> address.findViewById(R.id.lin1).getVisibility() == android.view.View.VISIBLE, 10000);
        address.findViewById(R.id.re1).performClick();
        // The region row opens a picker popup, and its OK keeps the region it opens on, which
        // fills tx1 with 北京.
        shadowOf(address.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok).performClick();
        assertTrue(AppRun.shows(address.findViewById(R.id.tx1), "北京"));
        AppRun.snap(address, "open-address");
        // tx2 takes the street address, and login_button is this screen's next button.
        AccountJobsTest.fill(address, R.id.login_button, R.id.tx2, "东城区建国门内大街1号");
        // Then the risk questionnaire.
        AppRun.started(address, com.telmevia.usopenaccount.activity.LikeTestActivity.class);
    }

    @Test
    public void theQuestionnaireFollowsTheFillStatusAndTakesItsTwoPages() throws Exception {
        // The account being opened stands at the first page of the questionnaire.
        MessageAlertActivity alert = partWay("cai", R.string.alert_un_inputother);
        LikeTestActivity first = AppRun.open(alert, R.id.alert_btn, LikeTestActivity.class);
        // The first page has five rows. answerAll picks the second option of each choice and
        // returns the text question.
        FcTestView job = answerAll(first, 5);
        // The chosen option of an amount question shows on the page.
        assertTrue(AppRun.shows(first.findViewById(R.id.lin), "10万-50万"));
        // A full-width exclamation mark in the job text is refused with the special-character
        // toast.
        job.clearEditText.setText("教师！");
        AppRun.snap(first, "open-questionnaire");
        AccountJobsTest.fill(first, R.id.login_button);
        assertEquals(first.getString(R.string.specialtext), ShadowToast.getTextOfLatestToast());
        job.clearEditText.setText("教师");
        // With plain text, the first page leads on to the second.
        LikeTestActivity2 second = AppRun.open(first, R.id.login_button, LikeTestActivity2.class);
        // The second page has four questions, and tapping next before answering them shows the
        // answer-all toast.
        AppRun.waitFor(() -> ((ViewGroup) second.findViewById(R.id.lin)).getChildCount() == 4, 10000);
        AccountJobsTest.fill(second, R.id.login_button);
        assertEquals(second.getString(R.string.alltext), ShadowToast.getTextOfLatestToast());
        answerAll(second, 4);
        // With every answer given, the agreements screen follows.
        AppRun.open(second, R.id.login_button, OpenerKnowActivity.class);
    }

    @Test
    public void theAgreementsSignatureAndIdCardPicturesSendTheOpeningToReview() throws Exception {
        // dan is the stored login whose opening stands at the signature step.
        MessageAlertActivity alert = partWay("dan", R.string.alert_un_signature);
        OpenerKnowActivity agreements = AppRun.open(alert, R.id.alert_btn, OpenerKnowActivity.class);
        // An agreement is a PDF that the download service hands to the phone's downloads.
        agreements.findViewById(R.id.text2).performClick();
        // The tap only starts the service, so the test builds FundDownloadService from that intent
        // and runs its start command itself.
        Robolectric.buildService(FundDownloadService.class, shadowOf(agreements.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        DownloadManager downloads = (DownloadManager) agreements.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request handed to DownloadManager carries the agreement's PDF address.
        assertEquals("https://docs.example/areas/docs/AccountAgreement.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // The sign button is the sixth child, at index 5, of the agreement links' parent.
        SignatureActivtiy sign = AppRun.open(agreements, ((ViewGroup) agreements.findViewById(R.id.text2).getParent()).getChildAt(5), SignatureActivtiy.class);
        View submit = sign.mTitleBar.findViewById(com.weldeno.commonlib.R.id.titleBarRightButton);
        submit.performClick();
        // Submitting before drawing shows the signature prompt as a toast.
        assertEquals(sign.getString(R.string.signature_submit_des), ShadowToast.getTextOfLatestToast());
        sign(sign);
        // After a signature, a status page asks for the ID card pictures.
        MessageAlertActivity next = AppRun.started(sign, MessageAlertActivity.class);
        assertTrue(AppRun.shows(next.findViewById(R.id.alert_message), next.getString(R.string.alert_2uploadidcard)));

        UploadIdCardActivity card = AppRun.open(next, R.id.alert_btn, UploadIdCardActivity.class);
        // Send stays off until both sides of the card have a picture.
        assertFalse(card.findViewById(R.id.upload_sendrequest).isEnabled());
        // Three takes: front, back, then front again after clearing it, which checks that a
        // cleared side turns send off.
        int[] sides = {R.id.uploadzheng_add_layout, R.id.uploadfan_add_layout, R.id.uploadzheng_add_layout};
        for (int i = 0; i < sides.length; i++) {
            if (i == 2) {
                // A cleared side has to be taken again before the pictures can be sent.
                card.findViewById(R.id.zheng_clear).performClick();
                // Confirms the clear in its dialog.
                ShadowDialog.getLatestDialog().findViewById(com.weldeno.commonlib.R.id.positiveButton).performClick();
                assertFalse(card.findViewById(R.id.upload_sendrequest).isEnabled());
            }
            // Each side taken with the phone's camera, then cropped by its crop screen.
            card.findViewById(sides[i]).performClick();
            // btn_one in the picture dialog chooses the camera.
            ShadowDialog.getLatestDialog().findViewById(com.weldeno.commonlib.R.id.btn_one).performClick();
            // Each take makes two requests: the camera names a file in MediaStore.EXTRA_OUTPUT,
            // and then the crop screen names one in "output". Each file is written before its
            // result is returned.
            for (String output : new String[]{MediaStore.EXTRA_OUTPUT, "output"}) {
                Intent request = shadowOf(card).getNextStartedActivityForResult().intent;
                // Writes a 486 by 306 picture of a single colour, as a JPEG at quality 90, to the
                // path the request named.
                Bitmap photo = Bitmap.createBitmap(486, 306, Bitmap.Config.ARGB_8888);
                photo.eraseColor(Color.rgb(90, 140, 200));
                try (FileOutputStream out = new FileOutputStream(((Uri) request.getParcelableExtra(output)).getPath())) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                // The result carries an empty intent, because the picture is already in the file
                // the request named.
                shadowOf(card).receiveResult(request, Activity.RESULT_OK, new Intent());
            }
        }
        AppRun.snap(card, "open-idcard");
        // Sending the pictures opens the status page with the in-review message.
        MessageAlertActivity review = AppRun.open(card, R.id.upload_sendrequest, MessageAlertActivity.class);
        assertTrue(AppRun.shows(review.findViewById(R.id.alert_message), review.getString(R.string.inthe_review_alert)));
        AppRun.snap(review, "open-review");
    }

    /** The status page that the assets tab shows a user part-way through the opening, with its message. */
    static MessageAlertActivity partWay(String name, int message) throws Exception {
        // Stores the named login, then opens the home screen on tab 2, the assets tab, which
        // starts the status page.
        AppStartTest.storeLogin(name);
        MessageAlertActivity alert = AppRun.started(HomeJobsTest.home(false, 2), MessageAlertActivity.class);
        assertTrue(AppRun.shows(alert.findViewById(R.id.alert_message), alert.getString(message)));
        return alert;
    }

    /** Signs on the pad with one zigzag stroke, long enough for the length check, and submits it. */
    static void sign(SignatureActivtiy sign) throws Exception {
        View pad = sign.findViewById(R.id.img_signature);
        // Every event shares the down time t, and each move comes 20 ms after the one before.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 20; i++) {
            // Move i=1 goes to (280,28), i=2 to (20,36), and so on up to i=20 at (20,180). Each of
            // the twenty segments spans 260 px across, so the stroke is over 5000 px long.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, i % 2 == 0 ? 20 : 280, 20 + i * 8, 0));
        }
        // The stroke lifts at (280,180), 500 ms after the down event.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 280, 180, 0));
        AppRun.snap(sign, "signature");
        // Submits through the title bar's right button, then confirms in the dialog.
        sign.mTitleBar.findViewById(com.weldeno.commonlib.R.id.titleBarRightButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.weldeno.commonlib.R.id.positiveButton).performClick();
    }

    /** Picks each choice question's second option on its wheel, as a drag that stops there does; returns the text question. */
    static FcTestView answerAll(Activity page, int rows) throws Exception {
        ViewGroup questions = page.findViewById(R.id.lin);
        // Waits for the page to build all its question rows, for example 5 on the first page.
        AppRun.waitFor(() -> questions.getChildCount() == rows, 10000);
        FcTestView text = null;
        for (int i = 0; i < questions.getChildCount(); i++) {
            // A question of Type 2 takes typed text, so it is kept and returned rather than
            // answered. With several, the last one is returned.
            if (questions.getChildAt(i) instanceof FcTestView && ((FcTestView) questions.getChildAt(i)).q.Type == 2) {
                text = (FcTestView) questions.getChildAt(i);
            } else if (questions.getChildAt(i) instanceof FcTestView) {
                ((FcTestView) questions.getChildAt(i)).rel1.performClick();
                // Tapping the row opens its picker popup. The popup's second child is the
                // scrolling wheel, and its first child holds the control tapped at the end.
                ViewGroup picker = (ViewGroup) shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
                ScrollView wheel = (ScrollView) picker.getChildAt(1);
                // The wheel must be laid out before it can scroll.
                AppRun.waitFor(() -> wheel.getHeight() > 0, 1000);
                // Scrolling down by one option's height moves the wheel onto the second option.
                wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(1).getHeight());
                // The UP event ends the drag as a lifted finger would.
                wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                long up = System.currentTimeMillis();
                // Waits 200 ms of wall-clock time after the drag ends before the pick is
                // confirmed.
                AppRun.waitFor(() -> System.currentTimeMillis() - up > 200, 1000);
                ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
            }
        }
        // Returns null when the page has no text question.
        return text;
    }
}
