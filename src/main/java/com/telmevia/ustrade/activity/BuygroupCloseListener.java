/*
 * Closes the group-buy screen: the click handler keeps the activity given to its constructor and
 * finishes it when the attached view is tapped.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class BuygroupCloseListener implements android.view.View.OnClickListener {
    final BuygroupActivity activity;

    BuygroupCloseListener(BuygroupActivity buygroupactivity) {
        super();
        activity = buygroupactivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
