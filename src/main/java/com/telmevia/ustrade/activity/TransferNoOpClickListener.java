/*
 * Click listener whose onClick does nothing; it keeps its TransferActivity but does not read it.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class TransferNoOpClickListener implements View.OnClickListener {

    final TransferActivity activity;

    TransferNoOpClickListener(TransferActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View paramView) {
    }
}
