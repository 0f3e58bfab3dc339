/*
 * Plain click listener that closes the fragment's wireDialog, reading the field at click time, so
 * it must be set by then.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

class AssetsFragmentDismissClickListener implements View.OnClickListener {
    final AssetsFragment fragment;

    AssetsFragmentDismissClickListener(AssetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.wireDialog.dismiss();
    }
}
