/*
 * Handles the download button of the update prompt. It prepares the download directory on the
 * shared VersionUpdate, starts a download into a temporary file, and then replaces the prompt with
 * a progress dialog.
 */
package com.weldeno.jimustock.autoupdate;

import android.view.View;

import com.weldeno.commonlib.constant.FileDataConstant;
import com.weldeno.commonlib.model.UpdateInfo;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {
    final VersionUpdate owner;
    final UpdateInfo info;

    DownloadClickListener(VersionUpdate update, UpdateInfo info) {
        owner = update;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The directory is stored on the owner because the download task later builds the final
        // APK path from it.
        owner.downloadDir = new File(FileDataConstant.DIR_DOWNLOAD);
        if (!owner.downloadDir.exists()) {
            owner.downloadDir.mkdirs();
        }
        owner.downloadDir.setWritable(true);
        owner.downloadDir.setReadable(true);
        // For example, AndroidCurrentVersion 2.1.0 gives <dir>/jimustock2.1.0.temp, which the task
        // renames to the .apk name when the download succeeds.
        String savePath = owner.downloadDir + "/" + owner.buildTempName(info);
        owner.startTask(info.AndroidUrl, savePath);
        owner.twoTextDialog.dismiss();
        owner.showDownloadProgressDialog();
    }
}
