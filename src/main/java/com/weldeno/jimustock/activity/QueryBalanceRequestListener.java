/*
 * Confirm-button handler: it starts the balance request, then switches confirmButton into its
 * loading state.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class QueryBalanceRequestListener implements View.OnClickListener{
    final QueryBalanceActivity activity;

    QueryBalanceRequestListener(QueryBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestData();
        // This runs after requestData() returns, so the loading state appears once the request has
        // been started.
        activity.confirmButton.showLoading();
    }
}
