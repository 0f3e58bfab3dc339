package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for umeng's Weibo share callback screen: there is no Weibo client here, so it closes at once. */
public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
