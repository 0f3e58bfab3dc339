/*
 * Click handler that finishes the group-buy limit activity it was constructed with, whichever view
 * it is attached to.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class GroupBuyLimitCloseListener implements android.view.View.OnClickListener {
    final GroupBuyLimitActicity activity;

    GroupBuyLimitCloseListener(GroupBuyLimitActicity groupbuylimitacticity) {
        super();
        activity = groupbuylimitacticity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
