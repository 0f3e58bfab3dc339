/*
 * Click handler holding a ShowAllPictureActivity; any click on the view it is attached to finishes
 * that activity.
 */
package com.weldeno.commonlib;

import android.view.View;

class ShowAllPictureBackClickListener implements View.OnClickListener {

    private final ShowAllPictureActivity hostActivity;

    ShowAllPictureBackClickListener(ShowAllPictureActivity showAllPictureActivity) {
        this.hostActivity = showAllPictureActivity;
    }

    @Override
    public void onClick(View v) {
        this.hostActivity.finish();
    }
}
