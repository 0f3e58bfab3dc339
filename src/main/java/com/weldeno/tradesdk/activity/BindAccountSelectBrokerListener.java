/*
 * Opens the broker selection screen from the bind-account screen. It passes the boolean extra
 * "isopen" set to true, which SelectBrokerActivity can read from its intent.
 */
package com.weldeno.tradesdk.activity;

import android.content.Intent;
import android.view.View;

class BindAccountSelectBrokerListener implements View.OnClickListener {
    final BindAccountActivity activity;

    BindAccountSelectBrokerListener(BindAccountActivity bindAccountActivity) {
        this.activity = bindAccountActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectBrokerActivity.class);
        intent.putExtra("isopen", true);
        activity.startActivity(intent);
    }
}
