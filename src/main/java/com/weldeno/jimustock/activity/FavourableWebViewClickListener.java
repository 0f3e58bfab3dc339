/*
 * Opens the web view screen with the favourable title from string resources and a fixed address
 * when the attached view is clicked.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;

import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.jimustock.R;

class FavourableWebViewClickListener implements android.view.View.OnClickListener {
    final FavourableActivity activity;

    FavourableWebViewClickListener(FavourableActivity favourableactivity) {
        super();

        activity = favourableactivity;
    }

    /**
     * The title and address are passed as the "title" and "url" extras.
     */
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", activity.getString(R.string.account_favourable));
        intent.putExtra("url", "https://stock.example/legal/discount");
        activity.startActivity(intent);
    }
}
