/*
 * Message handler for ShowAllPictureActivity. A message with what 0 builds a ShowAllPictureAdapter
 * from the activity's localPhotos and attaches it to its list view; any other what value is
 * ignored.
 */
package com.weldeno.commonlib;

import android.os.Handler;
import android.os.Message;

import com.weldeno.commonlib.adapter.ShowAllPictureAdapter;

class ShowAllPictureHandler extends Handler {

    private final ShowAllPictureActivity hostActivity;

    ShowAllPictureHandler(ShowAllPictureActivity showAllPictureActivity) {
        this.hostActivity = showAllPictureActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // localPhotos must be filled before a what-0 message arrives, because the adapter
                // is built from whatever it holds at that moment.
                this.hostActivity.adapter = new ShowAllPictureAdapter(this.hostActivity.mContext,
                        this.hostActivity.localPhotos);
                this.hostActivity.listView.setAdapter(this.hostActivity.adapter);
                break;
        }
    }
}
