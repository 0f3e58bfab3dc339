/*
 * Static helpers for files on external and app-private storage, asset reading, stream copying and
 * screenshots. Most public methods work alone, but the capture path is chained: shoot and
 * shootViewGroup build a path under getCachePath, create the file when isFileExist reports it
 * missing, render a Bitmap with captureWindow or getBitmapByView, and hand it to savePic, which
 * writes a JPEG. isFileExist, and through it both savePic overloads, treats every path as missing
 * while external storage is not mounted. Failures are mostly logged or printed and turned into
 * false or null rather than thrown.
 */
package com.weldeno.commonlib.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.weldeno.commonlib.constant.FileDataConstant;
import com.orhanobut.logger.LoggerOrhanobut;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * 文件操作Utils
 ***/
public class FileUtility {

    private static boolean flag = false;

    /**
     * the fun create FileObject in sdcard
     */
    public static void createProjectSdcardFile() {
        try {
            // Directories and marker files are created only when SdcardUtil.checkCard() returns 0;
            // otherwise the method does nothing.
            if (SdcardUtil.checkCard() == 0) {
                // mkdirs also creates any missing parent directories, and its result is not
                // checked, so a directory that cannot be made fails silently.
                File RootDir = new File(FileDataConstant.DIR_PROJECT);
                if (!RootDir.exists()) {
                    RootDir.mkdirs();
                }
                //创建下载内存目录
                File DownDir = new File(FileDataConstant.DIR_DOWNLOAD);
                if (!DownDir.exists()) {
                    DownDir.mkdirs();
                }
                //创建临时内存目录
                File TmpDir = new File(FileDataConstant.DIR_TMP);
                if (!TmpDir.exists()) {
                    TmpDir.mkdirs();
                }
                //创建其他
                File OtherDir = new File(FileDataConstant.DIR_OTHER);
                if (!OtherDir.exists()) {
                    OtherDir.mkdirs();
                }
                //创建下载IMAGE内存目录
                File DownImageDir = new File(FileDataConstant.DIR_IMAGE);
                if (!DownImageDir.exists()) {
                    DownImageDir.mkdirs();
                }

                //创建DIR_MEDIA目录
                File DirMedia = new File(FileDataConstant.DIR_MEDIA);
                if (!DirMedia.exists()) {
                    DirMedia.mkdirs();
                }

                File DirLoader = new File(FileDataConstant.DIR_LOADER);
                if (!DirLoader.exists()) {
                    DirLoader.mkdirs();
                }

                //create no media
                File Dir_Media_NoMedia = new File(FileDataConstant.DIR_MEDIA_NOMEDIA);
                if (!Dir_Media_NoMedia.exists()) {
                    // createNewFile needs its parent directory to exist; an IOException here or in
                    // the two calls below skips the rest and reaches the catch.
                    Dir_Media_NoMedia.createNewFile();
                }

                File Dir_Loader_NoMedia = new File(FileDataConstant.DIR_LOADER_NOMEDIA);
                if (!Dir_Loader_NoMedia.exists()) {
                    Dir_Loader_NoMedia.createNewFile();
                }
                File Dir_Image_NoMedia = new File(FileDataConstant.DIR_IMAGE_NOMEDIA);
                if (!Dir_Image_NoMedia.exists()) {
                    Dir_Image_NoMedia.createNewFile();
                }
            }
        } catch (IOException e) {
            // Only IOException is caught, and it is printed rather than rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Save a string to a private file of the app.
     */
    public static void saveFile(Context ctx, String path, String data) {
        FileOutputStream fileOutput = null;
        try {
            // MODE_PRIVATE replaces any existing content of the file in the app's private storage.
            fileOutput = ctx.openFileOutput(path, Context.MODE_PRIVATE);
            // getBytes uses the platform default charset, which loadFile relies on when it
            // decodes.
            fileOutput.write(data.getBytes());
        } catch (FileNotFoundException e) {
            // Failures are logged and swallowed, so callers cannot tell whether the write
            // happened.
            LoggerOrhanobut.e(e.getMessage());
        } catch (IOException e) {
            LoggerOrhanobut.e(e.getMessage());
        } finally {
            if (fileOutput != null) {
                try {
                    fileOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Load file.
     */
    public static String loadFile(Context ctx, String path) {
        // Stays null when the file cannot be opened or a read fails.
        String result = null;
        try {
            FileInputStream fileInput = ctx.openFileInput(path);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int len = 0;
            byte[] buffer = new byte[1024];
            // Reads 1024-byte chunks until read returns -1 at end of file.
            while ((len = fileInput.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.close();
            fileInput.close();
            // Decodes with the platform default charset, matching saveFile's getBytes.
            result = outputStream.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
        }
        return result;
    }

    /**
     * 判断是否Flyme系统
     */
    public static boolean isFlyme() {
        try {
            // getMethod throws when Build has no hasSmartBar method, which gives false; it never
            // returns null, so finding the method means true.
            final Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * 获取Toolbar高度
     */
    private static int getActionBarHeight(Activity activity) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Stays 0 when the theme does not resolve actionBarSize; otherwise the dimension is
        // converted to pixels with the display metrics.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        return actionBarHeight;
    }

    // 获取指定Activity的截屏
    private static Bitmap captureWindow(Activity activity) {
        try {
            View view = activity.getWindow().getDecorView();
            // The drawing cache must be enabled and built before getDrawingCache returns the
            // rendered decor view.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            //获取当前视图的Bitmap
            Bitmap bitmap = view.getDrawingCache();
            Rect frame = new Rect();
            //获取状态栏高度
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The top of the visible display frame is taken as the status bar height.
            int stateBarHeight = frame.top;
            int toolbarHeight = getActionBarHeight(activity);

            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            int height = activity.getWindowManager().getDefaultDisplay().getHeight();

            //当前设备
            if (isFlyme()) {
                // On Flyme an extra 48dp, converted by DeviceUtil.dip2px, is also removed.
                // Example: height 1920, status bar 72, toolbar 168 gives a crop 1680 rows high
                // starting at row 240.
                height = height - stateBarHeight - toolbarHeight
                        - DeviceUtil.dip2px(48, activity);
            } else {
                height = height - stateBarHeight - toolbarHeight;
            }

            //除去状态栏和Toolbar的图形
            // 去掉标题栏
            Bitmap doEITT = Bitmap.createBitmap(bitmap, 0,
                    stateBarHeight + toolbarHeight, width, height);
            // The cache is released only after the crop has been taken from it.
            view.destroyDrawingCache();
            return doEITT;
        } catch (Exception e) {
            // Any exception gives null; shoot passes that null to savePic, whose catch logs the
            // resulting failure.
            LoggerOrhanobut.e(e.getMessage());
        }
        return null;
    }

    /**
     * Save pic.
     */
    public static boolean savePic(Bitmap bitmap, String path, int quality) {
        // The bitmap returned by BitMapUtils.getTargeBigMap for this quality replaces the input; a
        // null result returns false without touching the file.
        bitmap = BitMapUtils.getTargeBigMap(bitmap, quality);
        if (bitmap == null) {
            return false;
        }
        return savePic(bitmap, path);
    }

    /**
     * Save pic.
     */
    public static boolean savePic(Bitmap bitmap, String path) {
        boolean res = false;
        // isFileExist is also false when storage is unmounted, so creation is then attempted
        // anyway.
        if (!isFileExist(path)) {
            try {
                File file = new File(path);
                file.createNewFile();
            } catch (IOException e) {
                // A file that cannot be created makes the method return false before any stream is
                // opened.
                return res;
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            if (fileOutputStream != null) {
                // Always writes JPEG at quality 100, whatever the path's extension.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                res = true;
            }
        } catch (Exception e) {
            LoggerOrhanobut.e(e.getMessage());
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * 捕捉屏幕图像
     *
     * @param activity Activity
     * @return path string
     */
    public static String shoot(Activity activity) {
        // The file name is fixed, so each capture overwrites the previous one in the Downloads
        // directory.
        String path = getCachePath(activity) + File.separator + "jmstock_shoot.jpg";
        if (!isFileExist(path)) {
            try {
                File file = new File(path);
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        // savePic's result is ignored; the path is returned even when nothing was written.
        savePic(captureWindow(activity), path);
        return path;
    }

    /**
     * 捕捉ViewGroup图像
     */
    public static String shootViewGroup(ViewGroup viewGroup, Context context, String fileName, int tabbarHeight, int statebarHeight) {
        String path = getCachePath(context) + File.separator + fileName;

        if (!isFileExist(path)) {
            try {
                File file = new File(path);
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        // tabbarHeight is trimmed from the top and statebarHeight from the bottom, since they fill
        // getBitmapByView's totalTop and totalBot.
        savePic(getBitmapByView(viewGroup, tabbarHeight, statebarHeight), path);

        return path;
    }

    /**
     * Get the public Downloads directory path, creating it if needed.
     */
    public static final String getCachePath(Context context) {
        // Uses the shared public Downloads directory, not an app cache directory; the mkdirs
        // result is not checked.
        File f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!f.exists()) {
            f.mkdirs();
        }
        return f.getAbsolutePath();
    }

    /**
     * check whether has the sdcard.
     */
    public static final boolean isSDCardExists() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Check a file is exist or not.
     */
    public static final boolean isFileExist(String path) {
        // Returns false without unmounted external storage, even for paths in internal storage.
        if (!isSDCardExists()) { //不支持没有SDCARD的 机子
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * Get input stream.
     */
    public static void getInputStream(InputStream in, OutputStream out)
            throws IOException {
        // Copies everything from in to out; neither stream is closed here, so the caller keeps
        // ownership of both.
        BufferedInputStream inBs = new BufferedInputStream(in);
        BufferedOutputStream outBs = new BufferedOutputStream(out);
        int len = 0;
        byte[] buffer = new byte[1024];
        while ((len = inBs.read(buffer)) != -1) {
            outBs.write(buffer, 0, len);
        }
        // Without this flush, bytes still held in outBs's buffer would never reach out.
        outBs.flush();
    }

    /**
     * Get gif byte.
     */
    public static byte[] getGifByte(Context context, String imagePath) {
        byte[] buffer = null;
        InputStream is = null;
        try {
            // The asset is copied byte for byte. Any exception gives null.
            is = context.getResources().getAssets().open(imagePath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int len;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            buffer = outputStream.toByteArray();
        } catch (Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    /**
     * Check Folder is exits or not.
     */
    public static boolean isFolderExists(String pathDir) {
        File file = new File(pathDir);
        if (file.exists()) {
            return true;
        } else {
            // A missing directory is created with its parents and mkdirs decides the result; an
            // existing plain file at the path also yields true.
            return file.mkdirs();
        }
    }

    /**
     * 将布局装在bitmap
     *
     * @param viewGroup 需要截屏的ViewGroup
     * @param totalTop  总的top
     * @param totalBot  总的bottom
     * @return Bitmap
     */
    public static Bitmap getBitmapByView(ViewGroup viewGroup, int totalTop, int totalBot) {
        int h = 0;
        Bitmap bitmap;
        // 获取ViewGroup实际高度
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            h += viewGroup.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(viewGroup.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the group and its children onto the canvas backing the bitmap.
        viewGroup.draw(canvas);
        // Example: h=2000, totalTop=150, totalBot=100 keeps rows 150 to 1899, 1750 high. If the
        // margins use up the whole height, the whole bitmap from row 0 is kept instead.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, (h - (totalTop + totalBot)) > 0 ? totalTop : 0, viewGroup.getWidth(), (h - (totalTop + totalBot)) > 0 ? (h - (totalTop + totalBot)) : h);
        return newBitmap;
    }

    /**
     * 复制Uri
     *
     * @param activity Activity
     * @param uri      Uri
     * @param path     Path
     * @return boolean
     */
    public static boolean copyUri(Activity activity, Uri uri, String path) {
        boolean result = false;
        ContentResolver resolver = activity.getContentResolver();
        InputStream androidIs = null;
        FileOutputStream sgin = null;
        try {
            // The Uri is rebuilt from its string form before the content resolver opens it.
            androidIs = resolver.openInputStream(Uri.parse(uri.toString()));
            sgin = new FileOutputStream(path);
            byte[] buffer = new byte[1444];
            int bytesum = 0;
            int read;
            while ((read = androidIs.read(buffer)) != -1) {
                bytesum += read;
                sgin.write(buffer, 0, read);
            }
            androidIs.close();
            sgin.flush();
            sgin.close();
            // true only after every byte has been copied and the output flushed and closed.
            result = true;
        } catch (FileNotFoundException e) {
            // A missing source or an unwritable path leaves the result false.
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if (androidIs != null) {
                try {
                    androidIs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (sgin != null) {
                try {
                    sgin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
