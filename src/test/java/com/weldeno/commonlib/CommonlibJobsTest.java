/*
 * Runs the commonlib screens under Robolectric with the app's own application class. Each test
 * builds an activity or service from an intent, drives it through shadows (loaded address, started
 * activities, results, toasts, queued downloads) and checks what it left behind in shared
 * preferences. The picture test serves its albums from the Photos provider, and the gesture test
 * drives the pattern screen by touch through draw and comeBackAfterSixMinutes.
 */
package com.weldeno.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.ImageColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldeno.commonlib.service.FundDownloadService;
import com.weldeno.commonlib.utils.MD5Tools;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.SharePreferenceUtils;

import group.pals.android.lib.ui.lockpattern.LockPatternActivity;

import java.io.File;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The jobs of commonlib: the in-app web page, the picture picker, file download and the gesture lock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComApplication.class)
public class CommonlibJobsTest {

    /**
     * Builds the intent for WebViewActivity with the address and the title "News", which the first
     * test reads back from the title bar.
     */
    private static Intent web(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL, url).putExtra(WebViewActivity.TITLE, "News");
    }

    @Test
    public void webPageLoadsTheGivenAddressUnderItsTitleAndHandsAppLinksOn() {
        // The address carries spaces on both sides, so the assertion below checks that the page
        // trims it before loading.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, web(" http://news.jimu.example/a ")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);

        assertEquals("http://news.jimu.example/a", shadowOf(webView).getLastLoadedUrl());
        assertEquals("News", ((TextView) activity.mTitleBar.findViewById(R.id.titleBarCenterTitle)).getText().toString());
        assertTrue(webView.getSettings().getUserAgentString().contains("Jimustock/"));

        // Handing a jms link to the page's client must start an activity with that link as its
        // data.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "jms://portfolio");
        assertEquals(Uri.parse("jms://portfolio"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void webPageWithoutAnAddressShowsNoWebView() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, web("")).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.webView).getVisibility());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The media store of a phone with two albums. */
    public static class Photos extends ContentProvider {
        /**
         * Each row is a file name and its album; two files share one album, so the grouped query
         * yields two albums and a query for that album yields two pictures.
         */
        static final String[][] ROWS = {{"a.jpg", "Camera"}, {"b.jpg", "Camera"}, {"c.jpg", "Screenshots"}};
        /**
         * Set by the test before the provider is queried, as the DATA column is built from it.
         */
        static File dir;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Set<String> albums = new LinkedHashSet<>();
            for (String[] row : ROWS) {
                // A selection containing GROUP BY is taken as the album query: the LinkedHashSet
                // keeps the first row of each album, in row order. Any other selection picks the
                // rows whose album equals the first argument.
                boolean grouped = selection.contains("GROUP BY");
                if (grouped ? albums.add(row[1]) : row[1].equals(args[0])) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        String column = projection[i];
                        // Only the path, album and file name columns are filled; any other
                        // requested column reads 0.
                        values[i] = column.equals(ImageColumns.DATA) ? new File(dir, row[0]).getPath()
                                : column.equals(ImageColumns.BUCKET_DISPLAY_NAME) ? row[1]
                                : column.equals(ImageColumns.DISPLAY_NAME) ? row[0] : 0;
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Sleeps 10 ms and runs the main looper's pending work, up to 200 rounds (about two
        // seconds), so results posted from background loading reach the views; the test fails if
        // the condition still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void picturePickerListsAlbumsThenHandsBackTheChosenPicture() throws Exception {
        Photos.dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Registers the provider under the authority "media" so the picker's queries reach it.
        Robolectric.buildContentProvider(Photos.class).create("media");
        ShowAllPictureActivity albums = Robolectric.buildActivity(ShowAllPictureActivity.class).setup().get();
        ListView albumList = albums.findViewById(R.id.listview);
        idleUntil(() -> albumList.getAdapter() != null);
        // Two albums come from the three rows once grouped.
        assertEquals(2, albumList.getAdapter().getCount());

        // Opening the first album must start the detail screen for a result, with the album name
        // as its "dirname" extra.
        shadowOf(albumList).performItemClick(0);
        Intent opened = shadowOf(albums).getNextStartedActivityForResult().intent;
        assertEquals("Camera", opened.getStringExtra("dirname"));

        ShowDetailPicturesActivity pictures = Robolectric.buildActivity(ShowDetailPicturesActivity.class, opened).setup().get();
        GridView grid = pictures.findViewById(R.id.imagegridview);
        idleUntil(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());

        // Confirming with nothing selected must only show a toast and keep the screen open.
        pictures.findViewById(R.id.btn_select).performClick();
        assertEquals(pictures.getString(R.string.photo_qxtu), ShadowToast.getTextOfLatestToast());
        assertFalse(pictures.isFinishing());

        // Position 1 of the Camera album is b.jpg, so selecting it and confirming must return that
        // file as a file URI.
        grid.getAdapter().getView(1, null, grid).performClick();
        pictures.findViewById(R.id.btn_select).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pictures).getResultCode());
        Intent picked = shadowOf(pictures).getResultIntent();
        assertEquals(Uri.fromFile(new File(Photos.dir, "b.jpg")), picked.getData());

        // Passing the result back to the album screen must finish it and forward the same URI.
        shadowOf(albums).receiveResult(opened, Activity.RESULT_OK, picked);
        assertTrue(albums.isFinishing());
        assertEquals(picked.getData(), shadowOf(albums).getResultIntent().getData());
    }

    @Test
    public void downloadIsQueuedUnderItsAddressAndAFailureIsReportedAndForgotten() {
        Context app = RuntimeEnvironment.getApplication();
        String url = "http://files.example/agreement.pdf";
        // The service reads the title from "i1" and the address from "i2".
        ServiceController<FundDownloadService> controller = Robolectric.buildService(FundDownloadService.class,
                new Intent(app, FundDownloadService.class).putExtra("i1", "Agreement").putExtra("i2", url));
        FundDownloadService service = controller.create().startCommand(0, 1).get();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The queued download's id is kept in shared preferences under the address itself, which
        // is how the test finds the request.
        long id = SharePreferenceUtils.getLong(url, 0L, app);
        DownloadManager.Request request = downloads.getRequest(id);
        assertEquals("Agreement", shadowOf(request).getTitle().toString());
        // The file is saved under Download/demostock, named by the MD5 of the address plus ".pdf".
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/demostock/" + MD5Tools.toMD5(url) + ".pdf"));

        // Marking the request failed and sending the completion broadcast drives the service's
        // failure path; idling the main looper delivers the broadcast before the checks.
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.download_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(0L, SharePreferenceUtils.getLong(url, 0L, app));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Drags across the dots of the lock screen, given as '1' to '9', and lifts the finger. */
    private static void draw(LockPatternActivity lock, String dots) {
        // The pattern pad is taken as the third child of the layout set as the activity's content,
        // so this depends on that layout's child order.
        View pad = ((ViewGroup) ((ViewGroup) lock.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        // The pad is treated as a 3 by 3 grid of square cells, each a third of its shorter side.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        for (int i = 0; i < dots.length(); i++) {
            // Dots '1' to '9' map to 0 to 8, read left to right then downward: '5' is 4, column 1
            // and row 1, so it is touched at 1.5 cells across and 1.5 cells down.
            int dot = dots.charAt(i) - '1';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (dot % 3 + 0.5f) * cell, (dot / 3 + 0.5f) * cell, 0));
        }
        // The up event ends the stroke after the last dot.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Leaves the page and comes back after the five minutes that call for the gesture; returns the lock screen. */
    private static LockPatternActivity comeBackAfterSixMinutes(ActivityController<WebViewActivity> controller) {
        // Pausing first, then moving the last operation time six minutes back, makes the resume
        // look like a return after more than five minutes, which must start the compare screen.
        controller.pause();
        ((ComApplication) RuntimeEnvironment.getApplication()).setLastOperationTime(new Date(System.currentTimeMillis() - 6 * 60 * 1000));
        controller.resume();
        Intent compare = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(LockPatternActivity.ACTION_COMPARE_PATTERN, compare.getAction());
        return Robolectric.buildActivity(LockPatternActivity.class, compare).setup().get();
    }

    @Test
    public void gestureIsCreatedThenAskedForWhenTheAppComesBack() {
        Context app = RuntimeEnvironment.getApplication();
        // A user name and token are stored first; the wrong-gesture case at the end checks that
        // the user name is wiped.
        SPUtility.add2SP(app, "username", "amy");
        SPUtility.add2SP(app, "token", "t1");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, web("")).setup();
        WebViewActivity page = controller.get();
        ((ComApplication) app).setFlag(false);

        Intent create = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, page, LockPatternActivity.class);
        page.startActivityForResult(create, 1201);
        assertEquals(1201, shadowOf(page).getNextStartedActivityForResult().requestCode);
        LockPatternActivity lock = Robolectric.buildActivity(LockPatternActivity.class, create).setup().get();
        // The pattern is drawn twice, as creating one asks for it again to confirm; the page then
        // stores it as the dot numbers joined by commas.
        draw(lock, "1235");
        draw(lock, "1235");
        shadowOf(page).receiveResult(create, shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent());
        assertEquals("1,2,3,5", SPUtility.getGesture(page));

        LockPatternActivity check = comeBackAfterSixMinutes(controller);
        // Drawing the stored pattern once passes the check.
        draw(check, "1235");
        shadowOf(page).receiveResult(check.getIntent(), shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertFalse(((ComApplication) app).isFlag());
        assertEquals(0, page.getRetryCount());

        check = comeBackAfterSixMinutes(controller);
        // Five wrong tries on the compare screen must end with the stored gesture cleared and the
        // user name emptied.
        for (int i = 0; i < 5; i++) {
            draw(check, "9876");
        }
        shadowOf(page).receiveResult(check.getIntent(), shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertNull(SPUtility.getGesture(page));
        assertEquals("", SPUtility.getString2SP(page, "username"));
    }
}
