/*
 * Popup dismiss listener that makes the fragment's image_more view visible again each time the
 * popup closes.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.PopupWindow;

class MoreDismissListener implements PopupWindow.OnDismissListener {
    final AttentionFragment fragment;

    MoreDismissListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.image_more.setVisibility(View.VISIBLE);
    }
}
