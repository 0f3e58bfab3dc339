/*
 * Dialog button handler that finishes QueryBalanceActivity. The dialog and which-button arguments
 * are ignored, so any button closes the screen.
 */
package com.weldeno.jimustock.activity;

import android.content.DialogInterface;

class QueryBalanceDialogCloseListener implements DialogInterface.OnClickListener{
    final QueryBalanceActivity activity;
    QueryBalanceDialogCloseListener(QueryBalanceActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
