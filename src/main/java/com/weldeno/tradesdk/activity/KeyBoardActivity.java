/*
 * Activity that only inflates the activity_purchase layout and adds no fields, listeners or
 * network calls of its own.
 */
package com.weldeno.tradesdk.activity;

import android.os.Bundle;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.tradesdk.R;

public class KeyBoardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
    }
}
