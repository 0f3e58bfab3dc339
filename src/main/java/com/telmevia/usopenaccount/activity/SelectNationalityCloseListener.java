/*
 * Close handler that just finishes the nationality selection activity, with no result set and
 * nothing saved.
 */
package com.telmevia.usopenaccount.activity;

import android.view.View;

class SelectNationalityCloseListener
        implements View.OnClickListener {
    final SelectNationalityActivity activity;

    SelectNationalityCloseListener(SelectNationalityActivity paramSelectNationalityActivity) {
        this.activity = paramSelectNationalityActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
