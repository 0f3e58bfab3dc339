/*
 * Click listener that finishes MyPositionsActivity, whichever view was clicked.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class MyPositionsCloseListener implements View.OnClickListener{
    final MyPositionsActivity activity;
    MyPositionsCloseListener(MyPositionsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
