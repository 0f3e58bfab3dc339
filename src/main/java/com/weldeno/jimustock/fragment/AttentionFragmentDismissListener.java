/*
 * Dialog dismiss callback that calls cancelAll() on the fragment's statusChecker whenever the
 * dialog closes, by whatever route it was dismissed.
 */
package com.weldeno.jimustock.fragment;

import android.content.DialogInterface;

class AttentionFragmentDismissListener implements DialogInterface.OnDismissListener {
    final AttentionFragment fragment;

    AttentionFragmentDismissListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        fragment.statusChecker.cancelAll();
    }
}
