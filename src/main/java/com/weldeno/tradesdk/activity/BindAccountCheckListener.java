/*
 * Click handler that forwards the tap to BindAccountActivity.checkInput; it holds nothing but the
 * activity reference.
 */
package com.weldeno.tradesdk.activity;

import android.view.View;

class BindAccountCheckListener implements View.OnClickListener {
    final BindAccountActivity activity;

    BindAccountCheckListener(BindAccountActivity bindAccountActivity) {
        activity = bindAccountActivity;
    }

    public void onClick(View view) {
        activity.checkInput();
    }
}
