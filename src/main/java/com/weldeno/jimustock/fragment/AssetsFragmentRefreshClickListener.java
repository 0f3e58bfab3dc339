package com.weldeno.jimustock.fragment;

import android.view.View;

/**
 * Plain click listener that reloads through fragment.refresh().
 */
class AssetsFragmentRefreshClickListener implements View.OnClickListener {
    final AssetsFragment fragment;

    AssetsFragmentRefreshClickListener(AssetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refresh();
    }
}
