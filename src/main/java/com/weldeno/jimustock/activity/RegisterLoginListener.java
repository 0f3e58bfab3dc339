/*
 * Switches from registration to login: starts LoginActivity, finishes RegisterActivity, then
 * applies the search_in/search_in_back transition.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.view.View;

import com.weldeno.jimustock.R;

class RegisterLoginListener implements View.OnClickListener{
    final RegisterActivity activity;
    RegisterLoginListener(RegisterActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Placed after finish(), and it still applies to the pending switch.
        activity.overridePendingTransition(R.anim.search_in, R.anim.search_in_back);
    }
}
