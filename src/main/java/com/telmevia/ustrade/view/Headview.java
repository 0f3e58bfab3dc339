package com.telmevia.ustrade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telmevia.R;

public class Headview extends RelativeLayout {
    private View headerView;
    private Context context;

    public Headview(Context context) {
        super(context);
        this.context = context;
        initview();
    }

    public void initview() {
        // With a null root, layout params from the XML root are ignored. The view is added as
        // this header's child.
        headerView = LayoutInflater.from(context).inflate(R.layout.headview_plan, null);
        addView(headerView);
    }
}
