/*
 * Click listener that calls RegisterActivity.exitActivity() on any click.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class RegisterActionListener implements View.OnClickListener{
    final RegisterActivity activity;
    RegisterActionListener(RegisterActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitActivity();
    }
}
