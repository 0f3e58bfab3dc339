/*
 * Dialog button handler that finishes QueryBalanceActivity whatever button was pressed. It behaves
 * the same as QueryBalanceDialogCloseListener.
 */
package com.weldeno.jimustock.activity;

import android.content.DialogInterface;

class QueryBalanceDialogCloseListener2 implements DialogInterface.OnClickListener{
    final QueryBalanceActivity activity;
    QueryBalanceDialogCloseListener2(QueryBalanceActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
