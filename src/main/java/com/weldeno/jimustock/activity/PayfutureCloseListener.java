/*
 * Click listener that finishes PayfutureActivity, whichever view was clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class PayfutureCloseListener implements View.OnClickListener{
    final PayfutureActivity activity;
    PayfutureCloseListener(PayfutureActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
