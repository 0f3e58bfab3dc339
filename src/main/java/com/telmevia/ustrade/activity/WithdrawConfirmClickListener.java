/*
 * On confirm, starts WithdrawStep3Activity with selectedBranch under i1, which that activity reads
 * as the unbound-card case. It then dismisses the activity's confirmDialog.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.view.View;

class WithdrawConfirmClickListener implements View.OnClickListener {

    final WithdrawStep1Activity activity;

    WithdrawConfirmClickListener(WithdrawStep1Activity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View paramView) {

        Intent branchIntent = new Intent(activity.mContext, WithdrawStep3Activity.class);
        branchIntent.putExtra("i1", activity.selectedBranch);
        activity.startActivity(branchIntent);

        activity.confirmDialog.dismiss();
    }

}
