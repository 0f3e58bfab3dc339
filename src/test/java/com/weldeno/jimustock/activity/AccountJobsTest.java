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
        AppRun.server();
    }

    /** The logged-out home, its head icon, then the account screen's login entry. */
    static LoginActivity login() throws Exception {
        MainActivity main = AppStartTest.behindTheCheck(AppStartTest.splash());
        shadowOf(main).getNextStartedActivityForResult(); // the guide
        AccountActivity account = AppRun.open(main, R.id.main2_headicon, AccountActivity.class);
        return AppRun.open(account, R.id.aboutus_login, LoginActivity.class);
    }

    /** Fills the login form and taps the button. */
    static void submit(LoginActivity login, String name, String password) throws Exception {
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        AppRun.waitFor(() -> true, 100);
    }

    @Test
    public void loginChecksTheFormThenLogsInWithTheMobileNumber() throws Exception {
        LoginActivity login = login();
        View error = login.findViewById(R.id.login_error);
        submit(login, "", "amy123456");
        assertTrue(AppRun.shows(error, login.getString(R.string.warn_usernameormobile_input)));
        submit(login, "13800000001", "wrong123");
        AppRun.waitFor(() -> AppRun.shows(error, "用户名或密码错误"), 10000);
        AppRun.snap(login, "login-error");

        submit(login, "13800000001", "amy123456");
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
            assertNotEquals(View.VISIBLE, code.getVisibility());
            submit(login, "13800000001", "wrong123");
            View loading = login.findViewById(com.weldeno.commonlib.R.id.accountbutton_loadinglayout);
            AppRun.waitFor(() -> loading.getVisibility() != View.VISIBLE, 10000);
        }
        assertTrue(AppRun.shows(login.findViewById(R.id.login_error), "用户名或密码错误"));
        assertEquals(View.VISIBLE, code.getVisibility());
        submit(login, "13800000001", "amy123456");
        assertTrue(AppRun.shows(login.findViewById(R.id.login_error), login.getString(R.string.warn_code_input)));
        AppRun.snap(login, "login-captcha");
    }
}
