package com.easemob.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for easemob's chat screen: a plain page naming who is chatting. */
public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("trueName"));
        setContentView(text);
    }
}
