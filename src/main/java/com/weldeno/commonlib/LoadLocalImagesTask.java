/*
 * Loads images for ShowDetailPicturesActivity in the background. The worker thread queries the
 * local images of the activity's dirName into its photos field, and then the UI thread wraps them
 * in a ShowDetailPicturesAdapter on the grid view.
 */
package com.weldeno.commonlib;

import android.os.AsyncTask;

import com.weldeno.commonlib.adapter.ShowDetailPicturesAdapter;
import com.weldeno.commonlib.localdb.ContentResolverHelper;

class LoadLocalImagesTask extends AsyncTask {
    private final ShowDetailPicturesActivity hostActivity;

    LoadLocalImagesTask(ShowDetailPicturesActivity showDetailPicturesActivity) {
        this.hostActivity = showDetailPicturesActivity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        this.hostActivity.photos = ContentResolverHelper.queryLocalImage(
                this.hostActivity.mContext, this.hostActivity.dirName);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // onPostExecute runs on the UI thread after doInBackground returns, so photos is already
        // set when the adapter is built here.
        this.hostActivity.adapter = new ShowDetailPicturesAdapter(this.hostActivity.mContext, this.hostActivity
                .photos);
        this.hostActivity.gridView.setAdapter(this.hostActivity.adapter);
    }
}
