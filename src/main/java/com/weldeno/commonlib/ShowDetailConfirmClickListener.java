/*
 * Confirms the photo picked in the detail grid. The adapter's getP() value selects an entry of
 * photos, and that entry's path goes back to the caller as a file Uri with RESULT_OK before the
 * activity finishes.
 */
package com.weldeno.commonlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.weldeno.commonlib.utils.ToastUtils;

import java.io.File;

class ShowDetailConfirmClickListener implements View.OnClickListener {
    private final ShowDetailPicturesActivity hostActivity;

    ShowDetailConfirmClickListener(ShowDetailPicturesActivity showDetailPicturesActivity) {
        this.hostActivity = showDetailPicturesActivity;
    }

    @Override
    public void onClick(View v) {
        // When getP() returns -1, the photo_qxtu text is shown as a centred toast and the screen
        // stays open.
        if (this.hostActivity.adapter.getP() == -1) {
            ToastUtils.showShortToastInCenter(this.hostActivity.getString(R.string.photo_qxtu), this.hostActivity.mContext);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setData(Uri.fromFile(new File(this.hostActivity.photos.get(this.hostActivity.adapter
                    .getP()).path)));
            this.hostActivity.setResult(Activity.RESULT_OK, intent);
            this.hostActivity.finish();
        } catch (Exception e) {
            this.hostActivity.finish();
        }
    }
}
