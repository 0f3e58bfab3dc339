/*
 * Opens the bind-account screen for a result. Android delivers the outcome back to this activity's
 * onActivityResult with request code 11.
 */
package com.weldeno.tradesdk.activity;

import android.content.Intent;
import android.view.View;

class BindSelectMarketAddAccountListener implements View.OnClickListener {
    final BindSelectMarketActivity activity;

    BindSelectMarketAddAccountListener(BindSelectMarketActivity bindSelectMarketActivity) {
        this.activity = bindSelectMarketActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BindAccountActivity.class);
        activity.startActivityForResult(intent, 11);
    }
}
