/*
 * Wired to the left view of the detail screen's title bar; a click finishes
 * ShowDetailPicturesActivity the same way the cancel handler does.
 */
package com.weldeno.commonlib;

import android.view.View;

class ShowDetailLeftClickListener implements View.OnClickListener {

    private final ShowDetailPicturesActivity hostActivity;

    ShowDetailLeftClickListener(ShowDetailPicturesActivity showDetailPicturesActivity) {
        this.hostActivity = showDetailPicturesActivity;
    }

    @Override
    public void onClick(View v) {
        this.hostActivity.finish();
    }
}
