/*
 * On tap, opens a fixed FAQ article address in the TransferStep2Activity's web view, titled with
 * the fund_rjzn string resource.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

import com.telmevia.R;

class FaqClickListener implements View.OnClickListener {
    final TransferStep2Activity activity;

    FaqClickListener(TransferStep2Activity TransferStep2Activity) {
        activity = TransferStep2Activity;
    }

    @Override
    public void onClick(View paramView) {
        String url = "https://stock.example/faq/article/22";
        activity.openWebView(activity.getString(R.string.fund_rjzn), url);
    }
}
