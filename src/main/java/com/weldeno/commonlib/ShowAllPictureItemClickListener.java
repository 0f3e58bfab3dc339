/*
 * Opens the detail grid for a tapped folder. The adapter item at the clicked position is cast to
 * LocalPhoto, and its dir is sent as the dirname extra that ShowDetailPicturesActivity reads.
 */
package com.weldeno.commonlib;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldeno.commonlib.model.LocalPhoto;

class ShowAllPictureItemClickListener implements AdapterView.OnItemClickListener {
    private final ShowAllPictureActivity hostActivity;

    ShowAllPictureItemClickListener(ShowAllPictureActivity showAllPictureActivity) {
        this.hostActivity = showAllPictureActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalPhoto photo = (LocalPhoto) this.hostActivity.adapter.getItem(position);
        Intent intent = new Intent(this.hostActivity, ShowDetailPicturesActivity.class);
        intent.putExtra("dirname", photo.dir);
        // Request code 10 makes the detail screen's result come back to this list activity's
        // onActivityResult.
        this.hostActivity.startActivityForResult(intent, 10);
    }
}
