/*
 * Removes the selected portfolio entries on a tap through the activity's deleteSelected, with the
 * ButterKnife debouncing base class dropping quick repeated taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditPortfolioDeleteClickListener extends DebouncingOnClickListener {
    final EditPortfolioActivity$$ViewBinder binder;
    final EditPortfolioActivity activity;

    EditPortfolioDeleteClickListener(EditPortfolioActivity$$ViewBinder editportfolioactivity$$viewbinder, EditPortfolioActivity editportfolioactivity) {
        super();
        binder = editportfolioactivity$$viewbinder;

        activity = editportfolioactivity;
    }

    /**
     * Only debounced taps arrive here, so a double tap does not run deleteSelected twice in quick
     * succession.
     */
    public void doClick(View view) {
        activity.deleteSelected();
    }
}
