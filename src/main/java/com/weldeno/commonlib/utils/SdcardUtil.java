package com.weldeno.commonlib.utils;

import android.os.Environment;

/**
 * The state of the external storage (SD card).
 */
public class SdcardUtil {

    /** 0 when the card is mounted and writable, 1 when it is only readable, 2 otherwise. */
    public static int checkCard() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return 0;
        }
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) ? 1 : 2;
    }
}
