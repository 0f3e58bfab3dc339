/*
 * Saves the portfolio order through the activity's savePosition on a tap, with the ButterKnife
 * debouncing base class dropping rapid repeat taps.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditPortfolioSaveClickListener extends DebouncingOnClickListener {
    final EditPortfolioActivity$$ViewBinder binder;
    final EditPortfolioActivity activity;

    EditPortfolioSaveClickListener(EditPortfolioActivity$$ViewBinder editportfolioactivity$$viewbinder, EditPortfolioActivity editportfolioactivity) {
        super();
        binder = editportfolioactivity$$viewbinder;

        activity = editportfolioactivity;
    }

    /**
     * Runs savePosition only for taps that pass the debounce; the view argument is not used.
     */
    public void doClick(View view) {
        activity.savePosition();
    }
}
