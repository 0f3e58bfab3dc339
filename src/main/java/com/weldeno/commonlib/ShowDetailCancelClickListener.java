/*
 * Wired to the title bar's right-hand cancel text. A click finishes ShowDetailPicturesActivity
 * without calling setResult, so the caller receives the default canceled code.
 */
package com.weldeno.commonlib;

import android.view.View;

class ShowDetailCancelClickListener implements View.OnClickListener {

    private final ShowDetailPicturesActivity hostActivity;

    ShowDetailCancelClickListener(ShowDetailPicturesActivity showDetailPicturesActivity) {
        this.hostActivity = showDetailPicturesActivity;
    }

    @Override
    public void onClick(View v) {
        this.hostActivity.finish();
    }
}
