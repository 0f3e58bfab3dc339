/*
 * Plain click listener whose only job is asking the AttentionFragment to hide its popup through
 * hidePopupAnimated().
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

class AttentionFragmentActionClickListener implements View.OnClickListener {
    final AttentionFragment fragment;

    AttentionFragmentActionClickListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.hidePopupAnimated();
    }
}
