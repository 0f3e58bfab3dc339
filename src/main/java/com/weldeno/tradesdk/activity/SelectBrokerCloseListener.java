/*
 * Click handler that finishes the broker selection screen with the default transition.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class SelectBrokerCloseListener implements View.OnClickListener {
    final SelectBrokerActivity activity;

    SelectBrokerCloseListener(SelectBrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
