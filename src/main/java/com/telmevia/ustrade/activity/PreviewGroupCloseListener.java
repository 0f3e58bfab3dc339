/*
 * Click handler that finishes the group preview activity passed to its constructor, whichever view
 * it is attached to.
 */
package com.telmevia.ustrade.activity;

import android.view.View;

class PreviewGroupCloseListener implements android.view.View.OnClickListener {
    final PreviewGroupActivity activity;

    PreviewGroupCloseListener(PreviewGroupActivity previewgroupactivity) {
        super();
        activity = previewgroupactivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
