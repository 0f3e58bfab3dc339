package com.telmevia.usopenaccount.View;

import android.content.Context;
import android.widget.TextView;

/**
 * The title of a group of questions in the risk questionnaire.
 */
public class TestHeadview extends TextView {

    public TestHeadview(Context context, String title) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding / 2);
        setTextSize(16);
        setText(title);
    }
}
