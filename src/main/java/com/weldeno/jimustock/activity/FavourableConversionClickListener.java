/*
 * Opens the conversion screen from the favourable screen and then closes its popup window.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;

class FavourableConversionClickListener implements android.view.View.OnClickListener {
    final FavourableActivity activity;

    FavourableConversionClickListener(FavourableActivity favourableactivity) {
        super();

        activity = favourableactivity;
    }

    /**
     * Starting the screen comes first and closing the popup second, so the popup is already gone
     * when the user returns.
     */
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ConversionActivity.class));
        activity.dismissPopupWindow();
    }
}
