/*
 * An Activity whose onCreate only stores itself in the context and activity fields; it sets no
 * content view and builds no keyboard.
 */
package com.telmevia.ustrade.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * 自定义键盘案例
 */
public class KeydemoActivity extends Activity {
    private Context context;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;

    }
}
