/*
 * Click handler that hands FcTestView's question q, its Options, the question's Id and the view
 * itself to popWindow.setarg.
 */
package com.telmevia.usopenaccount.View;

import android.view.View;

class FcTestOpenPopListener implements View.OnClickListener{

    final FcTestView view;

    FcTestOpenPopListener(FcTestView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.popWindow.setarg(view.q, view.Options, view.q.Id, view);
        return;
    }
}
