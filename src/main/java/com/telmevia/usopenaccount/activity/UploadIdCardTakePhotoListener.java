/*
 * Front-side picker trigger: sets pickingFront to true on the activity, which case 15 of
 * onActivityResult later reads, then opens the picker dialog for the front side.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class UploadIdCardTakePhotoListener
        implements View.OnClickListener {
    final UploadIdCardActivity activity;

    UploadIdCardTakePhotoListener(UploadIdCardActivity paramUploadIdCardActivity) {
        this.activity = paramUploadIdCardActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.pickingFront = true;
        this.activity.showPickDialog(this.activity.pickingFront);
    }
}
