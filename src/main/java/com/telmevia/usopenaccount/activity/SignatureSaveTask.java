/*
 * Runnable that takes the signature bitmap, saves it under the image directory with the activity's
 * fileName, and then records the path on the activity and uploads it.
 */
package com.telmevia.usopenaccount.activity;

import android.graphics.Bitmap;

import com.weldeno.commonlib.constant.FileDataConstant;
import com.weldeno.commonlib.utils.FileUtility;

class SignatureSaveTask implements Runnable {
    final SignatureActivtiy activity;

    SignatureSaveTask(SignatureActivtiy paramSignatureActivtiy) {
        this.activity = paramSignatureActivtiy;
    }

    @Override
    public void run() {
        Bitmap sourceBitmap = this.activity.getSignatureBitmap();
        String filePath = FileDataConstant.DIR_IMAGE + activity.fileName;
        // When savePic reports failure, filePath keeps its old value and no upload starts.
        if (FileUtility.savePic(sourceBitmap, filePath, 1048576)) {
            this.activity.filePath = filePath;
            this.activity.uploadSignatureFile(filePath);
        }
    }
}
