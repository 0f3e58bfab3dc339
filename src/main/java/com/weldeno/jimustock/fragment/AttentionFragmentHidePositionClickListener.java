/*
 * Toggles position display through showOrHidePosition() and then closes the popup when it exists
 * and is showing.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

class AttentionFragmentHidePositionClickListener implements View.OnClickListener {
    final AttentionFragment fragment;

    AttentionFragmentHidePositionClickListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showOrHidePosition();
        // The toggle runs first, so it happens even when no popup is open.
        if (fragment.popupWindow != null && fragment.popupWindow.isShowing())
            fragment.popupWindow.dismiss();
    }
}
