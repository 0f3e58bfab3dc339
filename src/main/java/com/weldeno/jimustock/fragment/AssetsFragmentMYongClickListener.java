/*
 * Plain View.OnClickListener holding the AssetsFragment, whose hasAccount flag it reads each time
 * its view is clicked.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

class AssetsFragmentMYongClickListener implements View.OnClickListener {
    final AssetsFragment fragment;

    AssetsFragmentMYongClickListener(AssetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.hasAccount) {
        }
    }
}
