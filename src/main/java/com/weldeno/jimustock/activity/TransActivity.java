/*
 * Shows a themed blank screen with a dialog that has a recognition title and a stock message, and
 * whose OK button is handled by a listener given this activity.
 */
package com.weldeno.jimustock.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;

/**
 * Scene:识别个股代码Activity
 */

public class TransActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme comes from the stored flag and is set before setContentView so the blank
        // layout uses it.
        boolean isWhiteStyle = SPUtility.getBoolean2SP(this, "isWhiteStyle");
        if (isWhiteStyle) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.black_layout);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.recognition));
        // The dialog content comes from layout_dialog, so dialog_text and dialog_ok must exist in
        // that layout, not in black_layout.
        View view = View.inflate(this, R.layout.layout_dialog, null);
        TextView text = (TextView) view.findViewById(R.id.dialog_text);
        text.setText(getResources().getString(R.string.stock_up));
        view.findViewById(R.id.dialog_ok).setOnClickListener(new TransActivityNoOpClickListener(this));
        builder.setView(view);
        builder.create().show();
    }
}
