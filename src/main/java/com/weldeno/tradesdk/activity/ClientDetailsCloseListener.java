/*
 * Click handler that finishes the client details screen with the default transition.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class ClientDetailsCloseListener implements View.OnClickListener {
    final ClientDetailsActivity activity;

    ClientDetailsCloseListener(ClientDetailsActivity clientDetailsActivity) {
        activity = clientDetailsActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
