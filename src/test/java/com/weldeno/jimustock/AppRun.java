package com.weldeno.jimustock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.android.volley.RequestQueue;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.manager.RequestManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** What the start and the job tests share: the replacement server, waiting on the app, and screen pictures. */
public final class AppRun {
    private AppRun() {
    }

    /** Thrown in place of the process ending, so a run can see that the app asked to exit. */
    public static final class ExitRequested extends SecurityException {
        public final int status;

        ExitRequested(int status) {
            super("exit " + status);
            this.status = status;
        }
    }

    /** Starts the replacement server with the state of its data file, and gives the device the id that a phone has. */
    public static void server() throws Exception {
        StubServer.start();
        // Each run is a new process: no user is known yet, and no request of an earlier run waits in the queue.
        ComApplication.user = null;
        com.weldeno.jimustock.app.JimuStockApp.magic_code = null;
        // A tap's debounce that an earlier run left on would swallow this run's first tap.
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Field queue = RequestManager.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        if (queue.get(null) != null) {
            // Cancelled, a reply still on its way from an earlier run is not delivered to this one.
            ((RequestQueue) queue.get(null)).cancelAll(request -> true);
            ((RequestQueue) queue.get(null)).stop();
            queue.set(null, null);
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5d1e0a7c3b9f2e41");
        // A phone's card is mounted, and holds the folders that the app makes on it when it starts.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        com.weldeno.commonlib.utils.FileUtility.createProjectSdcardFile();
    }

    /** Runs the main looper until the condition holds, while the network threads work. */
    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + millis + " ms");
            }
            // The app's clock moves with the real one, so frames and delayed posts run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the action with System.exit turned into ExitRequested, and gives back the status asked for, or null. */
    @SuppressWarnings("removal")
    public static Integer exitOf(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitRequested(status);
            }
        });
        try {
            action.run();
            return null;
        } catch (ExitRequested e) {
            return e.status;
        } catch (RuntimeException e) {
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (cause instanceof ExitRequested) {
                    return ((ExitRequested) cause).status;
                }
            }
            throw e;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** Whether a text view under the root shows the text (in part). */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The index of the first child of the parent that shows the text (in part). */
    public static int childShowing(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (shows(parent.getChildAt(i), text)) {
                return i;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Opens the screen that the click on the view with the id starts from the activity, after the button's debounce. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> screen) throws Exception {
        return open(from, from.findViewById(id), screen);
    }

    /** Opens the screen that the click on the view starts from the activity. */
    public static <T extends Activity> T open(Activity from, View view, Class<T> screen) throws Exception {
        waitFor(() -> true, 100);
        view.performClick();
        return started(from, screen);
    }

    /** Builds the screen once the app starts it (after a reply, perhaps), passing over screens started before. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        waitFor(() -> true, 100);
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null && found[0] == null; next = shadowOf(from).getNextStartedActivity()) {
                found[0] = next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        }, 10000);
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** Writes a picture of the activity's window to target/screens/NAME.png. */
    public static void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            // A window that never became visible: its content is laid out on its own.
            root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
