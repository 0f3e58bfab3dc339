/*
 * Ties popup dismissal to leaving the preview screen. Result code 111 is set before finish(),
 * because a result set after finishing would not reach the caller.
 */
package com.telmevia.ustrade.activity;

import android.widget.PopupWindow;

class PreviewDismissListener implements PopupWindow.OnDismissListener {
    final PreviewActivity activity;

    PreviewDismissListener(PreviewActivity previewactivity) {
        super();
        activity = previewactivity;
    }

    @Override
    public void onDismiss() {
        activity.setResult(111);
        activity.finish();
    }
}
