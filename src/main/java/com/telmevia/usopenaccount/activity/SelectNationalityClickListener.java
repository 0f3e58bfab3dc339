/*
 * Routes the nationality choice by the saved MobileIsVerified flag: verified users go to the base
 * message page with request code 2, others go to mobile binding with request code 1. Both pages
 * are started for a result, so the activity can tell the two returns apart.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.view.View;

import com.weldeno.commonlib.utils.SPUtility;

class SelectNationalityClickListener
        implements View.OnClickListener {
    final SelectNationalityActivity activity;

    SelectNationalityClickListener(SelectNationalityActivity paramSelectNationalityActivity) {
        this.activity = paramSelectNationalityActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent;
        if (SPUtility.getBoolean2SP(this.activity, "MobileIsVerified")) {
            intent = new Intent(this.activity, BaseMessageActivity.class);
            this.activity.startActivityForResult(intent, 2);
            return;
        }
        intent = new Intent(this.activity, OpenUsBindMobileActivity.class);
        this.activity.startActivityForResult(intent, 1);
    }
}
