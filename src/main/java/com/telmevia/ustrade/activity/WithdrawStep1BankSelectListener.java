/*
 * Records a picked bank: the name becomes the bank field's text, its tag and selectedBankName, and
 * then branches are reloaded for it.
 */
package com.telmevia.ustrade.activity;

import com.telmevia.usopenaccount.View.InterfaceString;

class WithdrawStep1BankSelectListener implements InterfaceString {
    final WithdrawStep1Activity activity;

    WithdrawStep1BankSelectListener(WithdrawStep1Activity withdrawstep1activity) {
        super();
        activity = withdrawstep1activity;
    }

    @Override
    public void selected(int position, String name) {
        activity.bankText.setText(name);
        // The next-step listener tests this tag for null, so a bank counts as chosen only after
        // this runs.
        activity.bankText.setTag(name);
        activity.selectedBankName = name;
        activity.reloadBranches();
    }
}
