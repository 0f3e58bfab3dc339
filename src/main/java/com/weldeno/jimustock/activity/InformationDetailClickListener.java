/*
 * Plain click listener that asks InformationDetailActivity to show its share popup. The clicked
 * view is ignored.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class InformationDetailClickListener implements View.OnClickListener{
    final InformationDetailActivity activity;
    InformationDetailClickListener(InformationDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.showSharePop();
    }
}
