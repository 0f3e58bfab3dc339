/*
 * Click handler that ends the group-buy result screen by finishing the activity passed to its
 * constructor.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class GroupBuyResultCloseListener implements android.view.View.OnClickListener {
    final GroupBuyResult activity;

    GroupBuyResultCloseListener(GroupBuyResult groupbuyresult) {
        super();
        activity = groupbuyresult;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
