/*
 * Cycles the secondary sort on each click based on the global ComApplication.sortFlag, then
 * refreshes the top view's sort icon from it.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import com.weldeno.commonlib.ComApplication;

class AttentionFragmentSortToggleClickListener implements View.OnClickListener {
    final AttentionFragment fragment;

    AttentionFragmentSortToggleClickListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Flag 3 leads to ascending, 4 to a reset, and any other value, such as 1 or 2, to
        // descending by the secondary key.
        if (ComApplication.sortFlag == 3) {
            fragment.sortAscBySecondary();
        } else if (ComApplication.sortFlag == 4) {
            fragment.resetSortAndReload();
        } else {
            fragment.sortDescBySecondary();
        }
        // Read after the call, so the icon matches the flag the sort method set.
        fragment.topView.setSortStatusdrawable(ComApplication.sortFlag);
    }
}
