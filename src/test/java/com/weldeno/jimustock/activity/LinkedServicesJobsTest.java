package com.weldeno.jimustock.activity;

import static org.junit.Assert.assertEquals;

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
        MainActivity main = AssetJobsTest.assets();
        TransferGuideActivity guide = AppRun.open(main, R.id.account_zrzj, TransferGuideActivity.class);
        guide.mTitleBar.findViewById(com.weldeno.commonlib.R.id.titleBarRightImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.weldeno.commonlib.R.id.btn_two).performClick();
        ChatActivity chat = AppRun.started(guide, ChatActivity.class);
        AppRun.snap(chat, "chat");
    }
}
