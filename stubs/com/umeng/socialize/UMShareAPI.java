package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for umeng's share service, a service of another company. There are no Weibo, WeChat or
 * QQ clients here, so a share goes to Android's own share sheet, and no share flow returns a result.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Shares the title, text and link; the platform names the sheet. */
    public void share(Activity activity, String platform, String title, String text, String url) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text + " " + url);
        activity.startActivity(Intent.createChooser(send, platform));
    }
}
