/*
 * Forwards each download-complete broadcast to the owning FundDownloadService, which then queries
 * the download ID it stored for its URL rather than the ID in the broadcast.
 */
package com.weldeno.commonlib.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final FundDownloadService downloadService;

    DownloadCompleteReceiver(FundDownloadService downloadService) {
        this.downloadService = downloadService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        downloadService.queryDownloadStatus();
    }
}
