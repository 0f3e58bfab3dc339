/*
 * Opens the disclaimer page in the shared web-view screen when the attached view is clicked. The
 * page gets a title and a fixed page address as extras.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.view.View;

import com.telmevia.R;
import com.weldeno.commonlib.WebViewActivity;

class BuygroupDisclaimerListener implements android.view.View.OnClickListener {
    final BuygroupActivity activity;

    BuygroupDisclaimerListener(BuygroupActivity buygroupactivity) {
        super();
        activity = buygroupactivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent1 = new Intent(activity, WebViewActivity.class);
        // The extra holds the string resource id as an int, not the resolved text.
        intent1.putExtra("title", R.string.mianze);
        intent1.putExtra("url", "https://stock.broker.example/legal/portfolio_disclaimer");
        activity.startActivity(intent1);
    }
}
