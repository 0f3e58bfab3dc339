/*
 * Reveals the recommend-code input by hiding the tv_showRecommed prompt and showing
 * et_recommedCode in its place.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class RegisterShowRecommendListener implements View.OnClickListener{
    final RegisterActivity activity;

    RegisterShowRecommendListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // GONE also frees the prompt's layout space.
        activity.tv_showRecommed.setVisibility(View.GONE);
        activity.et_recommedCode.setVisibility(View.VISIBLE);
    }
}
