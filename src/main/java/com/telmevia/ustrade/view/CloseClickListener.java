/*
 * Click handler for the commission popup's order button; it calls close() on the PreviewActivity
 * that the CommissionWindow holds.
 */
package com.telmevia.ustrade.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final CommissionWindow commissionWindow;

    CloseClickListener(CommissionWindow commissionWindow) {
        this.commissionWindow = commissionWindow;
    }

    @Override
    public void onClick(View v) {
        commissionWindow.activity.close();
    }
}
