/*
 * Cycles the primary sort on each click by reading the global ComApplication.sortFlag, then sets
 * the top view's sort icon from the flag.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import com.weldeno.commonlib.ComApplication;

class AttentionFragmentSortStatusClickListener implements View.OnClickListener {
    final AttentionFragment fragment;

    AttentionFragmentSortStatusClickListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Flag 1 leads to ascending, 2 to a reset, and any other value, such as 0 or 3, to
        // descending by the primary key.
        if (ComApplication.sortFlag == 1) {
            fragment.sortAscByPrimary();
        } else if (ComApplication.sortFlag == 2) {
            fragment.resetSortAndReload();
        } else {
            fragment.sortDescByPrimary();
        }
        // Read after the call, so the icon reflects whatever flag value the chosen method left
        // behind.
        fragment.topView.setSortStatusdrawable(ComApplication.sortFlag);
    }
}
