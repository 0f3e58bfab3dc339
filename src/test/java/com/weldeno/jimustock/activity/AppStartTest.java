package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldeno.commonlib.localdb.StockNameDao;
import com.weldeno.commonlib.utils.CookieUtility;
import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.autoupdate.VersionUpdate;
import com.weldeno.jimustock.model.RegisterResponseModel;
import com.weldeno.jimustock.utils.SPUtility;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as Android runs it: JimuStockApp, then the splash AppStartActivity. Its
 * signature check stays in force and asks the process to end; the run then goes on behind that
 * check with the splash's own remaining steps, which hand on to MainActivity. Each screen reached
 * is written to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void startServer() throws Exception {
        AppRun.server();
    }

    /** Starts the splash; the signature check refuses this build and the app asks to exit. */
    public static AppStartActivity splash() {
        ActivityController<AppStartActivity> controller = Robolectric.buildActivity(AppStartActivity.class);
        assertEquals(Integer.valueOf(1), AppRun.exitOf(controller::setup));
        assertTrue(controller.get().isFinishing());
        return controller.get();
    }

    /** The screens the splash opened before the home screen. */
    static final java.util.List<String> alsoStarted = new java.util.ArrayList<>();

    /** The splash's steps after the check: the set-up it makes, the update check, the start-up data and the token login. */
    public static MainActivity behindTheCheck(AppStartActivity splash) throws Exception {
        CookieUtility.getInstance().clearCookie(splash);
        splash.stockNameFile = new File(splash.getFilesDir(), "StockName_info");
        splash.stockNameDao = StockNameDao.getInstance();
        Field update = AppStartActivity.class.getDeclaredField("versionUpdate");
        update.setAccessible(true);
        update.set(splash, new VersionUpdate(splash));
        splash.startUpdateCheck();
        splash.startVersionCheck();
        splash.checkLogin();
        Intent[] next = new Intent[1];
        alsoStarted.clear();
        AppRun.waitFor(() -> {
            next[0] = shadowOf(splash).getNextStartedActivity();
            if (next[0] != null && !next[0].getComponent().getClassName().equals(MainActivity.class.getName())) {
                alsoStarted.add(next[0].getComponent().getClassName());
                next[0] = null;
            }
            return next[0] != null;
        }, 10000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        AppRun.waitFor(() -> false == main.isFinishing(), 1000);
        return main;
    }

    /** A login kept from an earlier run of the app, as the login screen stores it. */
    public static void storeLogin() {
        storeLogin("amy");
    }

    /** The stored login of a user of the server's data, whose device token is NAME-device-token. */
    public static void storeLogin(String name) {
        RegisterResponseModel login = new RegisterResponseModel();
        login.username = name;
        login.token = name + "-device-token";
        SPUtility.saveLoginResponseSP(RuntimeEnvironment.getApplication(), login);
    }

    /** Shows each tab in turn, as a tap on its title does, and writes its picture once its data is in. */
    static void visitTabs(MainActivity main, String prefix) throws Exception {
        String[] names = {"news", "watchlist", "assets"};
        for (int tab = 0; tab < 3; tab++) {
            main.viewPager.setCurrentItem(tab, false);
            long shown = System.currentTimeMillis();
            AppRun.waitFor(() -> System.currentTimeMillis() - shown > 3000, 5000);
            if (tab == 1) {
                // The refresh button fetches the quotes again, which the list then shows.
                main.findViewById(R.id.attentionv2_buttonFloat).performClick();
                long refreshed = System.currentTimeMillis();
                AppRun.waitFor(() -> System.currentTimeMillis() - refreshed > 2000, 4000);
            }
            AppRun.snap(main, prefix + "-" + (tab + 2) + "-" + names[tab]);
        }
    }

    @Test
    public void startLoggedOut() throws Exception {
        AppStartActivity splash = splash();
        AppRun.snap(splash, "start-1-splash");
        MainActivity main = behindTheCheck(splash);
        // The first visit lays the guide over the home screen.
        Intent guide = shadowOf(main).getNextStartedActivityForResult().intent;
        AppRun.snap(Robolectric.buildActivity(MengcengActivity.class, guide).setup().get(), "start-5-guide");
        visitTabs(main, "start");
    }

    @Test
    public void startWithStoredLogin() throws Exception {
        storeLogin();
        AppStartActivity splash = splash();
        MainActivity main = behindTheCheck(splash);
        assertEquals("amy", SPUtility.getString2SP(main, "username"));
        visitTabs(main, "login");
    }
}
