/*
 * Opens a plan's own link in the shared web-view screen. Each instance is bound to the single plan
 * model given at construction and reads its Link only when clicked.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.view.View;

import com.telmevia.ustrade.model.PlanContainModel;
import com.weldeno.commonlib.WebViewActivity;

class BuygroupPlanLinkListener implements android.view.View.OnClickListener {
    final PlanContainModel model;
    final BuygroupActivity activity;

    BuygroupPlanLinkListener(BuygroupActivity buygroupactivity, PlanContainModel planContainModel) {
        super();
        activity = buygroupactivity;
        model = planContainModel;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Unlike the disclaimer listener, this sets no title extra, only the model's Link as the
        // url.
        intent.putExtra("url", model.Link);
        activity.startActivity(intent);
    }
}
