/*
 * Confirm handler that calls openLikeTest on the opener-know activity before finishing it, so the
 * notice page leaves the back stack once the next step is started.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class OpenerKnowConfirmListener
        implements View.OnClickListener {
    final OpenerKnowActivity activity;

    OpenerKnowConfirmListener(OpenerKnowActivity paramOpenerKnowActivity) {
        this.activity = paramOpenerKnowActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.openLikeTest();
        this.activity.finish();
    }
}
