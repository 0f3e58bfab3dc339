/*
 * Click handler that opens the opener-know page, then sets the alert activity's result to
 * RESULT_OK (-1) and finishes it, so its caller receives success while the new page takes over.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.view.View;

class MessageAlertOpenerKnowListener
        implements View.OnClickListener {
    final MessageAlertActivity activity;

    MessageAlertOpenerKnowListener(MessageAlertActivity paramMessageAlertActivity) {
        this.activity = paramMessageAlertActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(this.activity, OpenerKnowActivity.class);
        this.activity.startActivity(intent);
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
