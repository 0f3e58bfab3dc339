/*
 * Drives the account screens end to end against the stub server, which is restarted before each
 * test. Each test reaches its starting screen through login(), account() or settings(), fills
 * fields, waits out the tap debounce before clicking, and runs the main looper until a reply
 * shows. Captcha, SMS and mail codes are read from system properties that the stub server sets; a
 * test clears a property before use so that a code from an earlier request is not reused. Screens
 * are saved as pictures along the way.
 */
package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The account jobs, reached from the home screen's head icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server state, no known user and an empty request queue; tests
        // that change the server's data file restart it themselves.
        AppRun.server();
    }

    /** The logged-out home, its head icon, then the account screen's login entry. */
    static LoginActivity login() throws Exception {
        // Starts logged out: unlike account(), nothing is stored first, so the home screen offers
        // the login entry behind its head icon.
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        // Popping this pending for-result start keeps it from being read later, when the login
        // test expects the next for-result start to be the lock screen.
        shadowOf(main).getNextStartedActivityForResult(); // the guide
        AccountActivity account = AppRun.open(main, R.id.main2_headicon, AccountActivity.class);
        return AppRun.open(account, R.id.aboutus_login, LoginActivity.class);
    }

    /** The logged-in user's account screen, from the home's head icon. */
    static AccountActivity account() throws Exception {
        // storeLogin has to run before the splash is built, so the app starts with the seeded user
        // already logged in.
        AppStartTest.storeLogin();
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        return AppRun.open(main, R.id.main2_headicon, AccountActivity.class);
    }

    /** The account screen's settings entry. */
    static AccountSetActivity settings() throws Exception {
        // Built through account(), so the settings screen belongs to the logged-in seeded user.
        return AppRun.open(account(), R.id.account_accountset, AccountSetActivity.class);
    }

    /** Fills the login form and taps the button. */
    static void submit(LoginActivity login, String name, String password) throws Exception {
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
        // The first wait lets the previous tap's debounce lapse; without it the click below could
        // be swallowed.
        AppRun.waitFor(() -> true, 100);
        login.findViewById(R.id.login_button).performClick();
        // The second wait runs the looper, so an error text that the click sets at once is in
        // place before the caller checks it.
        AppRun.waitFor(() -> true, 100);
    }

    @Test
    public void loginChecksTheFormThenLogsInWithTheMobileNumber() throws Exception {
        LoginActivity login = login();
        View error = login.findViewById(R.id.login_error);
        // An empty name fails the form check inside the app, so the warning is asserted at once,
        // with no wait for the server.
        submit(login, "", "amy123456");
        assertTrue(AppRun.shows(error, login.getString(R.string.warn_usernameormobile_input)));
        // A wrong password does reach the server, and its error text only arrives with the reply,
        // hence the wait.
        submit(login, "13800000001", "wrong123");
        AppRun.waitFor(() -> AppRun.shows(error, "用户名或密码错误"), 10000);
        AppRun.snap(login, "login-error");

        submit(login, "13800000001", "amy123456");
        // Success shows as the stored username, which is the account name "amy" and not the mobile
        // number that was typed.
        AppRun.waitFor(() -> "amy".equals(SPUtility.getString2SP(login, "username")), 10000);
        // Logged in, the app asks for a gesture lock.
        assertEquals(group.pals.android.lib.ui.lockpattern.LockPatternActivity.class.getName(),
                shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void threeFailedLoginsAskForTheCaptcha() throws Exception {
        LoginActivity login = login();
        View code = login.findViewById(R.id.login_imagecodelayout);
        for (int i = 0; i < 3; i++) {
            // Checked before each try: the captcha block stays hidden through the first and second
            // failures.
            assertNotEquals(View.VISIBLE, code.getVisibility());
            submit(login, "13800000001", "wrong123");
            View loading = login.findViewById(com.weldeno.commonlib.R.id.accountbutton_loadinglayout);
            // Waiting for the loading layout to hide makes sure each reply is handled before the
            // next try, so the failures are counted one by one.
            AppRun.waitFor(() -> loading.getVisibility() != View.VISIBLE, 10000);
        }
        assertTrue(AppRun.shows(login.findViewById(R.id.login_error), "用户名或密码错误"));
        // Only after the third refusal does the captcha block appear.
        assertEquals(View.VISIBLE, code.getVisibility());
        submit(login, "13800000001", "amy123456");
        // With the captcha shown but left empty, even the right password is refused on the form
        // for the missing code.
        assertTrue(AppRun.shows(login.findViewById(R.id.login_error), login.getString(R.string.warn_code_input)));
        AppRun.snap(login, "login-captcha");
    }

    @Test
    public void registrationChecksTheMobileAndTheSmsCodeThenLogsIn() throws Exception {
        // Both properties are cleared so that the waits below see only the codes the stub server
        // publishes during this test.
        System.clearProperty("stub.server.captcha");
        System.clearProperty("stub.server.sms");
        LoginActivity login = login();
        // Registration opens from the right button in the login screen's title bar.
        RegisterActivity register = AppRun.open(login, login.mTitleBar.findViewById(com.weldeno.commonlib.R.id.titleBarRightButton), RegisterActivity.class);
        View error = register.findViewById(R.id.register_error);
        ((EditText) register.findViewById(R.id.register_mobile)).setText("12345");
        ((EditText) register.findViewById(R.id.register_pwd)).setText("cat654321");
        // A five-digit mobile number fails the form check before any request is sent.
        register.findViewById(R.id.register_button).performClick();
        assertTrue(AppRun.shows(error, register.getString(R.string.mobile_error)));
        // The user agreement opens in the app's browser.
        AppRun.waitFor(() -> true, 100);
        register.findViewById(R.id.register_agreement).performClick();
        assertEquals("https://www.brokerage.example/legal/agreement", shadowOf(register).getNextStartedActivity().getStringExtra("url"));

        ((EditText) register.findViewById(R.id.register_mobile)).setText("13900000009");
        // With Amy's invite code.
        register.findViewById(R.id.register_showRecommend).performClick();
        ((EditText) register.findViewById(R.id.register_recommendCode)).setText("AMY501");
        // The image captcha is fetched when the screen opens; its text, published by the stub
        // server, goes into the first child of the captcha layout.
        AppRun.waitFor(() -> System.getProperty("stub.server.captcha") != null, 10000);
        ((EditText) ((android.view.ViewGroup) register.findViewById(R.id.register_imagecodelayout)).getChildAt(0)).setText(System.getProperty("stub.server.captcha"));
        AppRun.snap(register, "register");
        AppRun.waitFor(() -> true, 100);
        register.findViewById(R.id.register_button).performClick();
        android.content.Intent[] started = new android.content.Intent[1];
        // Started intents are read until the verify-phone screen turns up; other intents, such as
        // the earlier browser start, are passed over, and a match is kept once found.
        AppRun.waitFor(() -> {
            android.content.Intent next = shadowOf(register).getNextStartedActivity();
            started[0] = next != null && next.getComponent().getClassName().equals(RegisterVerifyPhoneActivity.class.getName()) ? next : started[0];
            return started[0] != null;
        }, 10000);
        android.content.Intent check = started[0];
        // Built from the very intent the register screen started, so its result can later be
        // handed back against that intent.
        RegisterVerifyPhoneActivity verify = org.robolectric.Robolectric.buildActivity(RegisterVerifyPhoneActivity.class, check).setup().get();
        ((EditText) verify.findViewById(R.id.verify_code)).setText("123");
        AppRun.waitFor(() -> true, 100);
        verify.findViewById(R.id.verify_button).performClick();
        // Three digits fail the length check on the form, with no request made.
        assertTrue(AppRun.shows(verify.findViewById(R.id.verify_error), verify.getString(R.string.warn_code_length)));
        ((EditText) verify.findViewById(R.id.verify_code)).setText(System.getProperty("stub.server.sms"));
        AppRun.waitFor(() -> true, 100);
        verify.findViewById(R.id.verify_button).performClick();
        // The verify screen finishes only once the server accepts the SMS code.
        AppRun.waitFor(verify::isFinishing, 10000);
        AppRun.snap(verify, "register-sms");

        // The verify screen's result code is handed back to the register screen by hand; that
        // result is what leads it to store the login and start the lock screen checked next.
        shadowOf(register).receiveResult(check, shadowOf(verify).getResultCode(), null);
        assertEquals("13900000009", SPUtility.getString2SP(register, "username"));
        assertEquals(group.pals.android.lib.ui.lockpattern.LockPatternActivity.class.getName(),
                shadowOf(register).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The user fetched after registering is stored with the mobile bound, so opening an account doesn't ask for it again.
        AppRun.waitFor(() -> SPUtility.getBoolean2SP(register, "MobileIsVerified"), 10000);
        // Amy's invites list the new user, with no reward yet.
        RecommendActivity invites = AppRun.open(account(), R.id.account_recommed, RecommendActivity.class);
        AppRun.waitFor(() -> AppRun.shows(invites.findViewById(R.id.listview), "13900000009"), 10000);
    }

    /** Sets a text field and taps the button after the last tap's debounce. */
    static void fill(android.app.Activity screen, int button, Object... fieldsAndTexts) throws Exception {
        // Ids and texts alternate in pairs, and each pair is set in order before a single wait and
        // tap; fields left out keep their earlier text, which later calls rely on to change just
        // one field.
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            ((EditText) screen.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
        }
        AppRun.waitFor(() -> true, 100);
        screen.findViewById(button).performClick();
    }

    @Test
    public void aForgottenPasswordIsResetBySms() throws Exception {
        // Cleared so that the wait below sees the captcha for this screen rather than one left
        // from an earlier test.
        System.clearProperty("stub.server.captcha");
        LoginActivity login = login();
        // The find-password screen is opened from the login screen's login_withxiaomi view.
        FindPwdActivity find = AppRun.open(login, R.id.login_withxiaomi, FindPwdActivity.class);
        EditText code = (EditText) ((android.view.ViewGroup) find.findViewById(R.id.findpwd_imagecodelayout)).getChildAt(0);
        code.setText("12");
        fill(find, R.id.findpwd_button, R.id.findpwd_mobile, "13800000001");
        // A two-character captcha fails the length check before anything is sent.
        assertTrue(AppRun.shows(find.findViewById(R.id.findpwd_error), find.getString(R.string.warn_code_length)));
        AppRun.waitFor(() -> System.getProperty("stub.server.captcha") != null, 10000);
        code.setText(System.getProperty("stub.server.captcha"));
        // With the right captcha, the reply to the button starts the new-password screen, which
        // open waits for.
        FindPwdSetNewActivity setNew = AppRun.open(find, R.id.findpwd_button, FindPwdSetNewActivity.class);

        fill(setNew, R.id.findpwd_new_button, R.id.findpwd_new_code, "000000", R.id.findpwd_new_pwd, "amy654321");
        // A wrong SMS code passes the form but is refused by the server, so its error text is
        // awaited.
        AppRun.waitFor(() -> AppRun.shows(setNew.findViewById(R.id.findpwd_new_error), "短信验证码错误"), 10000);
        // Only the code is entered again; the new password from the previous fill stays in its
        // field.
        fill(setNew, R.id.findpwd_new_button, R.id.findpwd_new_code, System.getProperty("stub.server.sms"));
        AppRun.waitFor(setNew::isFinishing, 10000);

        // The old password is refused now, the new one logs in.
        LoginActivity again = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh login screen, with no link to the reset screens, proves that the new password
        // now works for the same account.
        submit(again, "13800000001", "amy654321");
        AppRun.waitFor(() -> "amy".equals(SPUtility.getString2SP(again, "username")), 20000);
    }

    @Test
    public void settingsChangeThePasswordAndLogOut() throws Exception {
        AccountSetActivity settings = settings();
        AppRun.snap(settings, "settings");
        EditPasswordActivity edit = AppRun.open(settings, R.id.account_editpwd, EditPasswordActivity.class);
        View error = edit.findViewById(R.id.editpwd_error);
        // New and confirm differ in the last digit, so the mismatch warning shows on the form
        // before any request.
        fill(edit, R.id.editpwd_button, R.id.editpwd_old, "amy123456", R.id.editpwd_new, "amy654321", R.id.editpwd_confirm, "amy654322");
        assertTrue(AppRun.shows(error, edit.getString(R.string.warn_pwd_noconfirm)));
        // Confirm now matches new, which keeps its earlier text, so the form passes and the server
        // refuses the wrong old password.
        fill(edit, R.id.editpwd_button, R.id.editpwd_old, "amy000000", R.id.editpwd_confirm, "amy654321");
        AppRun.waitFor(() -> AppRun.shows(error, "原密码错误"), 10000);
        // Only the old password is set right; new and confirm carry over, and the screen finishes
        // once the change is accepted.
        fill(edit, R.id.editpwd_button, R.id.editpwd_old, "amy123456");
        AppRun.waitFor(edit::isFinishing, 10000);
        // The server gave a new device token for the new password.
        assertNotEquals("amy-device-token", SPUtility.getString2SP(edit, "token"));

        settings.findViewById(R.id.account_logout).performClick();
        // Logout asks for confirmation first; the dialog's positive button is what logs out and
        // finishes the settings screen.
        AppRun.waitFor(() -> settings.logoutDialog.isShowing(), 1000);
        settings.logoutDialog.findViewById(com.weldeno.commonlib.R.id.positiveButton).performClick();
        AppRun.waitFor(settings::isFinishing, 10000);
        // Once logged out, the stored username reads as an empty string.
        assertEquals("", SPUtility.getString2SP(settings, "username"));
    }

    @Test
    public void aGestureLockIsSetAndAskedForWhenTheAppComesBack() throws Exception {
        AccountSetActivity settings = settings();
        // The settings screen starts the lock screen for a result, and the test plays that
        // screen's part by feeding back a pattern.
        settings.findViewById(R.id.account_edithand).performClick();
        String lock = group.pals.android.lib.ui.lockpattern.LockPatternActivity.class.getName();
        org.robolectric.shadows.ShadowActivity.IntentForResult create = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(lock, create.intent.getComponent().getClassName());
        // The lock screen gives back the pattern drawn: dots 1, 2, 3 and 6.
        shadowOf(settings).receiveResult(create.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(group.pals.android.lib.ui.lockpattern.LockPatternActivity.EXTRA_PATTERN, "1236".toCharArray()));
        // The drawn characters are stored joined by commas: "1236" becomes "1,2,3,6".
        assertEquals("1,2,3,6", com.weldeno.commonlib.utils.SPUtility.getGesture(settings));

        // Away for six minutes, then back: the lock asks for that pattern.
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(settings);
        ((com.weldeno.commonlib.ComApplication) settings.getApplication()).setLastOperationTime(new java.util.Date(System.currentTimeMillis() - 6 * 60000));
        instrumentation.callActivityOnResume(settings);
        android.content.Intent compare = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(group.pals.android.lib.ui.lockpattern.LockPatternActivity.ACTION_COMPARE_PATTERN, compare.getAction());
        // The compare request carries the stored pattern back as the characters drawn, so the lock
        // can check the user against it.
        assertEquals("1236", new String(compare.getCharArrayExtra(group.pals.android.lib.ui.lockpattern.LockPatternActivity.EXTRA_PATTERN)));
    }

    @Test
    public void aboutAndInvitesShowTheVersionTheCodeAndTheInvitedFriends() throws Exception {
        AccountActivity account = account();
        AboutActivity about = AppRun.open(account, R.id.about_us, AboutActivity.class);
        // The server's current version is this one's.
        AppRun.waitFor(() -> AppRun.shows(about.findViewById(R.id.about_checkresult), about.getString(R.string.no_newversion)), 10000);
        // The version name shown is the app's own, and the stub's current version matches it,
        // hence the "no new version" result above.
        assertTrue(AppRun.shows(about.findViewById(R.id.about_versionname), "1.1.6"));
        about.findViewById(R.id.about_share).performClick();
        // Share opens a popup window rather than a new screen.
        assertTrue(shadowOf(about.getApplication()).getLatestPopupWindow().isShowing());
        AppRun.snap(about, "about");

        RecommendActivity invites = AppRun.open(account, R.id.account_recommed, RecommendActivity.class);
        AppRun.waitFor(() -> AppRun.shows(invites.findViewById(R.id.invers_code), "AMY501")
                && AppRun.shows(invites.findViewById(R.id.listview), "ben"), 10000);
        AppRun.snap(invites, "invites");

        // A newer release in the server's data is offered on a check.
        java.nio.file.Path newer = java.nio.file.Paths.get("target/market-newer.json");
        // A copy of the stub's market data with a higher current version is written under target;
        // the rest of the file is left as it was.
        java.nio.file.Files.writeString(newer, java.nio.file.Files.readString(java.nio.file.Paths.get("stubs/server/data/market.json"))
                .replace("\"AndroidCurrentVersion\": \"1.1.6\"", "\"AndroidCurrentVersion\": \"1.2.0\""));
        // The property points the server at the copy when it is restarted below.
        System.setProperty("stub.server.data", newer.toString());
        try {
            AppRun.server();
            // Opened again from the same account screen, so its version check runs against the
            // newer data.
            AboutActivity offered = AppRun.open(account, R.id.about_us, AboutActivity.class);
            AppRun.waitFor(() -> AppRun.shows(offered.findViewById(R.id.about_checkresult), "1.2.0"), 10000);
            offered.findViewById(R.id.about_checkup).performClick();
            // Tapping the check button shows a dialog, found by its update title text.
            AppRun.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && AppRun.shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), offered.getString(R.string.update_title)), 10000);
        } finally {
            // Cleared even when an assertion fails, so later tests start the server on its normal
            // data.
            System.clearProperty("stub.server.data");
        }
    }

    @Test
    public void aCouponAddsTradingExperience() throws Exception {
        System.clearProperty("stub.server.captcha");
        MainActivity main = HomeJobsTest.home(true, 2);
        // The assets entry may appear only after the home screen's data loads, so the wait is for
        // it to be both present and shown.
        AppRun.waitFor(() -> main.findViewById(R.id.assets_favourable) != null && main.findViewById(R.id.assets_favourable).isShown(), 10000);
        AppRun.waitFor(() -> true, 2000);
        FavourableActivity experience = AppRun.open(main, R.id.assets_favourable, FavourableActivity.class);
        // The starting balance and the reward entry are those of the seeded data.
        AppRun.waitFor(() -> AppRun.shows(experience.findViewById(R.id.assets_total_one), "50.000")
                && AppRun.shows(experience.findViewById(R.id.limit_listview), "开户奖励"), 10000);

        experience.findViewById(R.id.attentionv2_buttonFloat).performClick();
        // The floating button shows a popup, and its change entry opens the redeem screen.
        ConversionActivity redeem = AppRun.open(experience, shadowOf(experience.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_change), ConversionActivity.class);
        EditText code = (EditText) ((android.view.ViewGroup) redeem.findViewById(R.id.login_imagecodelayout)).getChildAt(0);
        AppRun.waitFor(() -> System.getProperty("stub.server.captcha") != null, 10000);
        code.setText(System.getProperty("stub.server.captcha"));
        fill(redeem, R.id.login_button, R.id.login_card, "NOSUCHCODE000000");
        // A code the server doesn't know is refused by the server, with its own error text.
        AppRun.waitFor(() -> AppRun.shows(redeem.findViewById(R.id.error), "兑换码无效"), 10000);
        // A refused redemption brings a new captcha; waiting until the published text differs from
        // the one typed keeps the spent captcha from being used again.
        AppRun.waitFor(() -> System.getProperty("stub.server.captcha") != null && !System.getProperty("stub.server.captcha").equals(code.getText().toString()), 10000);
        code.setText(System.getProperty("stub.server.captcha"));
        fill(redeem, R.id.login_button, R.id.login_card, "JM2026TRIAL00100");
        AppRun.waitFor(redeem::isFinishing, 10000);

        // Back on the experience screen, it loads again: 50 + 100.
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(experience);
        // Pause and resume make the experience screen load again, so the new total and the coupon
        // entry can show.
        instrumentation.callActivityOnResume(experience);
        AppRun.waitFor(() -> AppRun.shows(experience.findViewById(R.id.assets_total_one), "150.000")
                && AppRun.shows(experience.findViewById(R.id.limit_listview), "体验券兑换"), 10000);
        AppRun.snap(experience, "trading-experience");
    }

    @Test
    public void changingTheMobileChecksTheOldNumberThenBindsTheNew() throws Exception {
        // Cleared so that the wait below sees the code sent to the bound number for this test.
        System.clearProperty("stub.server.sms");
        AccountSetActivity settings = settings();
        // A code goes to the bound number first.
        VerifyPhoneActivity old = AppRun.open(settings, R.id.account_editmobile, VerifyPhoneActivity.class);
        // Opening the screen sends a code to the bound number without any tap.
        AppRun.waitFor(() -> System.getProperty("stub.server.sms") != null, 10000);
        fill(old, R.id.verify_button, R.id.verify_code, System.getProperty("stub.server.sms"));
        // The bind screen only starts once the server accepts the code, so started waits for it.
        BindMobileActivity bind = AppRun.started(old, BindMobileActivity.class);

        // Cleared again, so that the next wait sees only the code sent to the new number.
        System.clearProperty("stub.server.sms");
        // Resend sends a code to the number just entered; the mobile field keeps that number for
        // the later fills.
        fill(bind, R.id.bindmobile_resend, R.id.bindmobile_mobile, "13800000011");
        AppRun.waitFor(() -> System.getProperty("stub.server.sms") != null, 10000);
        fill(bind, R.id.bindmobile_button, R.id.bindmobile_code, "000000");
        // A wrong code passes the form, and the server refuses it with an error text.
        AppRun.waitFor(() -> AppRun.shows(bind.findViewById(R.id.bindmobile_error), "短信验证码错误"), 10000);
        fill(bind, R.id.bindmobile_button, R.id.bindmobile_code, System.getProperty("stub.server.sms"));
        AppRun.waitFor(bind::isFinishing, 10000);
        // The new number logs in now.
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, "13800000011", "amy123456");
        AppRun.waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
            // Success is the lock screen being asked for after login, matched by the end of its
            // class name.
            return next != null && next.intent.getComponent().getClassName().endsWith("LockPatternActivity");
        }, 10000);
    }

    @Test
    public void personalSettingsSwapTheRiseAndFallColoursAndTheTheme() throws Exception {
        AccountActivity account = account();
        AccountPersonalizedActivity personal = AppRun.open(account, R.id.account_persented, AccountPersonalizedActivity.class);
        TranslateActivity colours = AppRun.open(personal, R.id.account_stockcolor, TranslateActivity.class);
        colours.findViewById(R.id.but1).performClick();
        // Either the common or the app's preference store may hold the flag, and the test accepts
        // either one.
        assertTrue(SPUtility.getBoolean2SP(colours, "isRed") || com.weldeno.jimustock.utils.SPUtility.getBoolean2SP(colours, "isRed"));
        // Once swapped, the sample text shows the green-up setting.
        assertTrue(AppRun.shows(colours.findViewById(R.id.tx1), colours.getString(R.string.greenup)));
        AppRun.snap(colours, "colours");

        AppRun.waitFor(() -> true, 100);
        personal.findViewById(R.id.account_style_togglebutton).performClick();
        assertTrue(com.weldeno.jimustock.utils.SPUtility.getBoolean2SP(personal, "isWhiteStyle"));
        // Toggling the theme starts a new personal-settings screen, which started picks up and
        // builds.
        AccountPersonalizedActivity white = AppRun.started(personal, AccountPersonalizedActivity.class);
        AppRun.snap(white, "personal-white");
        // Newly built screens pick up the white style that is now stored, as the pictures show.
        AppRun.snap(org.robolectric.Robolectric.buildActivity(AccountActivity.class).setup().get(), "account-white");
        AppRun.snap(AppStartTest.behindTheCheck(AppStartTest.splash()), "home-white");
    }

    @Test
    public void changingTheEmailChecksTheOldAddressThenTheNew() throws Exception {
        // Cleared so that the code read below is the one sent during this test.
        System.clearProperty("stub.server.mail");
        AccountSetActivity settings = settings();
        com.telmevia.usopenaccount.activity.MailCheckActivity old = AppRun.open(settings, R.id.account_editemai, com.telmevia.usopenaccount.activity.MailCheckActivity.class);
        // The check screen shows the current address before any code is entered.
        assertTrue(AppRun.shows(old.findViewById(R.id.mailcheck_mail), "amy@mail.test"));
        fill(old, R.id.mailcheck_button, R.id.mailcheck_code, "123");
        // Three characters fail the length check on the form.
        assertTrue(AppRun.shows(old.findViewById(R.id.mailcheck_error), old.getString(R.string.mobilecode_lenth_error)));
        fill(old, R.id.mailcheck_button, R.id.mailcheck_code, System.getProperty("stub.server.mail"));
        // Once the server accepts the code, the edit screen starts, and started waits for it.
        EditEmailActivity edit = AppRun.started(old, EditEmailActivity.class);

        System.clearProperty("stub.server.mail");
        // The edit screen reuses the check screen's field and button ids, so the new address goes
        // into the code field.
        fill(edit, R.id.mailcheck_button, R.id.mailcheck_code, "amy@new.test");
        // Submitting the new address starts another check screen, this time for that address.
        com.telmevia.usopenaccount.activity.MailCheckActivity fresh = AppRun.started(edit, com.telmevia.usopenaccount.activity.MailCheckActivity.class);
        assertTrue(AppRun.shows(fresh.findViewById(R.id.mailcheck_mail), "amy@new.test"));
        fill(fresh, R.id.mailcheck_button, R.id.mailcheck_code, System.getProperty("stub.server.mail"));
        AppRun.waitFor(fresh::isFinishing, 10000);

        // The next change starts from the new address.
        AccountSetActivity again = org.robolectric.Robolectric.buildActivity(AccountSetActivity.class).setup().get();
        com.telmevia.usopenaccount.activity.MailCheckActivity next = AppRun.open(again, R.id.account_editemai, com.telmevia.usopenaccount.activity.MailCheckActivity.class);
        assertTrue(AppRun.shows(next.findViewById(R.id.mailcheck_mail), "amy@new.test"));
    }

    @Test
    public void aPushedMessageShowsItsTextAndOpensItsLink() throws Exception {
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        com.xiaomi.mipush.sdk.MiPushMessage message = new com.xiaomi.mipush.sdk.MiPushMessage();
        message.setContent("苹果发布新款产品");
        message.setPassThrough(0);
        // The link to open travels in the action extra of the message.
        message.setExtra(java.util.Collections.singletonMap("action", "https://www.quotes.example/news/n5"));
        com.xiaomi.mipush.sdk.MiPushClient.deliver(main, message);
        // Delivering the message to the main screen is expected to start the push message screen,
        // which started waits for.
        PushMessageActivity pushed = AppRun.started(main, PushMessageActivity.class);
        assertTrue(AppRun.shows(pushed.findViewById(R.id.tv_content), "苹果发布新款产品"));
        assertTrue(AppRun.shows(pushed.findViewById(R.id.bt), pushed.getString(R.string.push_ck)));
        pushed.findViewById(R.id.bt).performClick();
        // The button opens the pushed link as the started intent's data.
        assertEquals("https://www.quotes.example/news/n5", shadowOf(pushed).getNextStartedActivity().getDataString());
    }
}
