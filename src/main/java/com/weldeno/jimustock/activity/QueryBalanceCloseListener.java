/*
 * Click listener that finishes QueryBalanceActivity, whichever view was clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class QueryBalanceCloseListener implements View.OnClickListener{
    final QueryBalanceActivity activity;
    QueryBalanceCloseListener(QueryBalanceActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
