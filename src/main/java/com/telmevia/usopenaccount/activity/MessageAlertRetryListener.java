/*
 * Click handler that reopens the ID card upload page and finishes the alert; unlike the upload
 * handler beside it, it does not call setResult, so the result stays whatever was set before.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.view.View;

class MessageAlertRetryListener
        implements View.OnClickListener {
    final MessageAlertActivity activity;

    MessageAlertRetryListener(MessageAlertActivity paramMessageAlertActivity) {
        this.activity = paramMessageAlertActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(this.activity, UploadIdCardActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
