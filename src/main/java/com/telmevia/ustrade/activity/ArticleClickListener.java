/*
 * Opens the activity's bankNote through openWebView when tapped, passing the note's name and path.
 * Both are read at tap time, so the current note is the one opened.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class ArticleClickListener implements View.OnClickListener {

    final TransferStep2Activity activity;

    ArticleClickListener(TransferStep2Activity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View paramView) {
        activity.openWebView(activity.bankNote.name, activity.bankNote.path);
    }
}
