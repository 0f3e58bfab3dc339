/*
 * Dialog button handler that finishes QueryBalanceActivity. It ignores the dialog and which
 * arguments, like the other two close listeners.
 */
package com.weldeno.jimustock.activity;

import android.content.DialogInterface;

class QueryBalanceDialogCloseListener3 implements DialogInterface.OnClickListener{
    final QueryBalanceActivity activity;
    QueryBalanceDialogCloseListener3(QueryBalanceActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
