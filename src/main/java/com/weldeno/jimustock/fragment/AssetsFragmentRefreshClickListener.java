package com.weldeno.jimustock.fragment;

import android.view.View;

/**
 * The alert button of the assets tab: opens account opening through fragment.openNationalityPage().
 */
class AssetsFragmentRefreshClickListener implements View.OnClickListener {
    final AssetsFragment fragment;

    AssetsFragmentRefreshClickListener(AssetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openNationalityPage();
    }
}
