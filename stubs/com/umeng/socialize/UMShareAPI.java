package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Stand-in for umeng's share service, a service of another company: no share flow ever returns to it. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
