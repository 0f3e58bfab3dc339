/*
 * Records a picked branch. The name goes to the branch field's text and tag, and the branch object
 * is taken by position from the selected city's list.
 */
package com.telmevia.ustrade.activity;

import com.telmevia.usopenaccount.View.InterfaceString;

class WithdrawStep1BranchSelectListener implements InterfaceString {
    final WithdrawStep1Activity activity;

    WithdrawStep1BranchSelectListener(WithdrawStep1Activity withdrawstep1activity) {
        super();
        activity = withdrawstep1activity;
    }

    @Override
    public void selected(int position, String name) {
        activity.branchText.setText(name);
        activity.branchText.setTag(name);
        // Requires selectedCity to be set already, and position must follow the order of that
        // city's withdrawBranches.
        activity.selectedBranch = activity.selectedCity.withdrawBranches.get(position);
    }
}
