/*
 * Click listener that closes InformationDynamicActivity by calling finish() on any click.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class InformationDynamicCloseListener implements View.OnClickListener{
    final InformationDynamicActivity activity;
    InformationDynamicCloseListener(InformationDynamicActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
