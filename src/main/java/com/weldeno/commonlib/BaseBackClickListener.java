/*
 * Click handler that closes the BaseActivity it was built with, so a back button finishes its host
 * screen.
 */
package com.weldeno.commonlib;

import android.view.View;

class BaseBackClickListener implements View.OnClickListener {

    private final BaseActivity hostActivity;

    BaseBackClickListener(BaseActivity baseActivity) {
        this.hostActivity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        this.hostActivity.finish();
    }
}
