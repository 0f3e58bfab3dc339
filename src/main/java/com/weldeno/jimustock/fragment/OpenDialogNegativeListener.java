package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.view.View;

import com.telmevia.usopenaccount.activity.SelectNationalityActivity;

/**
 * The open-account choice of the detail screen's dialog: closes it and starts account opening,
 * whose result comes back to the fragment as request 140.
 */
class OpenDialogNegativeListener implements View.OnClickListener {
    final DetailsAttentionFragment fragment;

    OpenDialogNegativeListener(DetailsAttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.detailsActivity.opendialog.dismiss();
        fragment.startActivityForResult(new Intent(fragment.detailsActivity, SelectNationalityActivity.class), 140);
    }
}
