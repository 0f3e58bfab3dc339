/*
 * Checks two paths into other companies' services: the transfer guide's service icon opens a
 * dialog whose second button logs in to the customer chat and opens it, and the settings' push
 * toggle decides whether a delivered push message opens the message screen. The push test
 * alternates the toggle and checks the stored flag and the started screen after each delivery.
 */
package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.easemob.easeui.ui.ChatActivity;
import com.telmevia.ustrade.activity.TransferGuideActivity;
import com.weldeno.jimustock.AppRun;
import com.weldeno.jimustock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Services of other companies that the app reaches (their stand-ins in stubs/): customer chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinkedServicesJobsTest {

    @Before
    public void startServer() throws Exception {
        AppRun.server();
    }

    @Test
    public void theServiceIconOffersACallOrTheChatWhichLogsInAndOpens() throws Exception {
        // Starts on the logged-in assets page, from which the transfer guide is opened.
        MainActivity main = AssetJobsTest.assets();
        TransferGuideActivity guide = AppRun.open(main, R.id.account_zrzj, TransferGuideActivity.class);
        // The title bar's right image opens the dialog offering a call or the chat.
        guide.mTitleBar.findViewById(com.weldeno.commonlib.R.id.titleBarRightImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.weldeno.commonlib.R.id.btn_two).performClick();
        ChatActivity chat = AppRun.started(guide, ChatActivity.class);
        AppRun.snap(chat, "chat");
    }

    @Test
    public void thePushToggleStopsAndRestartsTheMessages() throws Exception {
        AccountSetActivity settings = AccountJobsTest.settings();
        View toggle = settings.findViewById(R.id.account_push_togglebutton);
        // One pass-through-0 message is delivered after every toggle.
        com.xiaomi.mipush.sdk.MiPushMessage message = new com.xiaomi.mipush.sdk.MiPushMessage();
        message.setContent("苹果发布新款产品");
        message.setPassThrough(0);
        // The stored flag reads true after the first tap, so push starts off and the taps give on,
        // off, on.
        for (boolean on : new boolean[]{true, false, true}) {
            // An always-true wait serves as a short pause before each tap.
            AppRun.waitFor(() -> true, 100);
            toggle.performClick();
            assertEquals(on, com.weldeno.jimustock.utils.SPUtility.getBoolean2SP(settings, "isOpen"));
            com.xiaomi.mipush.sdk.MiPushClient.deliver(settings, message);
            long delivered = System.currentTimeMillis();
            // Waits 300 milliseconds of real time for the delivery to be handled.
            AppRun.waitFor(() -> System.currentTimeMillis() - delivered > 300, 1000);
            // A message is shown only while push is on.
            android.content.Intent shown = org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity();
            assertEquals(on, shown != null && PushMessageActivity.class.getName().equals(shown.getComponent().getClassName()));
        }
    }
}
