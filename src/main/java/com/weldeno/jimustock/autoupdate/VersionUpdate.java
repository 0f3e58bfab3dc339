/*
 * Compares the installed version with server update info, prompts the user, downloads the new APK
 * and starts its installation. checkApi calls getUpdateStatus, which also sets forceUpdate, and
 * then shows one reused TwoTextDialog whose buttons and cancel are handled by three listener
 * classes in this package. The download button starts a DownloadTask whose callbacks come back to
 * this object, acting as its own IDownload listener, to drive the progress dialog and the
 * downloadStatus field. After a download ends or the prompt is cancelled, notifyDialogListener
 * turns forceUpdate and downloadStatus into the code passed to UpdateDialogListener.
 */
package com.weldeno.jimustock.autoupdate;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.weldeno.commonlib.model.UpdateInfo;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.IntentUtils;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.VersionCompareTool;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.jimustock.R;
import com.orhanobut.logger.LoggerOrhanobut;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class VersionUpdate implements IDownload {

    /**
     * Same value as downloadStatus after a finished download and as listener code 2.
     */
    public static final int DOWNLOAD_OVER = 2;

    /**
     * Package-private, like context, downloadDir and dialogButtonListener, so the listener classes
     * can read them and dismiss the dialog.
     */
    TwoTextDialog twoTextDialog;
    Context context;
    /**
     * 下载自动升级安装包的状态，下载成功才设置为2
     */
    private int downloadStatus = 0;//下载状态：0 未下载，1 正在下载，2 下载完成，-1 下载失败
    /**
     * Only assigned in the constructor, to this object, so progress and completion events arrive
     * at the IDownload methods below.
     */
    private IDownload downloadListener;


    private UpdateInfo updateInfo;


    /**
     * Set by the task after the rename; onPostDownload reads it only when downloadStatus is 2.
     */
    private String apkPath;
    private Dialog currentDialog;
    private ProgressDialog progressDialog;

    // 下载目录
    File downloadDir;
    /**
     * 各种操作升级的监听，例如点击取消
     */
    UpdateDialogListener dialogButtonListener;

    /**
     * 记录是否强制更新
     */
    private boolean forceUpdate;

    public VersionUpdate(Context context) {
        this.context = context;
        this.downloadListener = this;
        // One dialog is reused for every prompt. Its cancel listener makes sure that dismissing it
        // by cancel still reports a status.
        twoTextDialog = new TwoTextDialog(context);
        twoTextDialog.setOnCancelListener(new VersionUpdateCancelListener(this));
    }

    /**
     * 检查安装包版本跟服务器最新版本比较，需要升级时展示升级对话框
     *
     * @param update 服务器最新版本信息
     * @return 是否展示了升级对话框
     */
    public boolean checkApi(UpdateInfo update) {
        boolean updated = false;
        if (update != null) {
            this.updateInfo = update;

            // getUpdateStatus also writes the forceUpdate field, so the showUpdateDialog call
            // below uses the value just computed.
            switch (getUpdateStatus(updateInfo)) {
                case 1://小升级
                case 2://强制升级
                    updated = true;
                    showUpdateDialog(forceUpdate, updateInfo);
                    break;
            }
        }
        return updated;
    }


    /**
     * 比较当前版本号是否小于最小要求版本号
     * @return true 如果当前版本号小于最小要求版本号
     */
    private boolean isBelowMinVersion(int minimumCompare) {
        // Any negative compare result counts as below the minimum, which makes the update forced.
        return minimumCompare < 0;
    }

    /**
     * 判断需不需要强制更新，返回0，1，2，表示不需要更新，小升级，强制升级
     */
    public int getUpdateStatus(UpdateInfo update) {
        int status = 0;
        if (update != null) {
            String minVersion = update.AndroidAvailableVersion;
            String maxVersion = update.AndroidCurrentVersion;
            String oldVersion = DeviceUtil.getVersionName(context);

            int minimumCompare = VersionCompareTool.compare(oldVersion, minVersion);
            int maximumCompare = VersionCompareTool.compare(oldVersion, maxVersion);
            // Kept as a field because showUpdateDialog's caller and notifyDialogListener read it
            // later.
            forceUpdate = isBelowMinVersion(minimumCompare);
            //如果当前版本小于最小版本，则需要强制升级
            if (forceUpdate) {// 强制升级
                status = 2;
            } else {
                // Only exactly -1 means an optional update. For example, installed 1.2 with
                // minimum 1.0 and current 1.3: when compare returns -1 against 1.3, status is 1.
                // Every other value, including other negatives, leaves status 0.
                switch (maximumCompare) {
                    case -1:
                        // 有版本更新
                        // 本地版本低于最高API版本的，正常升级
                        status = 1;
                        break;
                    case 0:
                    case 1:
                    default:
                        // 无版本更新
                        break;
                }
            }
        }
        return status;
    }

    public UpdateDialogListener getDialogButtonListener() {
        return dialogButtonListener;
    }

    /**
     * 设置升级对话框按钮监听
     */
    public void setDialogButtonListener(UpdateDialogListener dialogButtonListener) {
        this.dialogButtonListener = dialogButtonListener;
    }

    public void startTask(String url, String filepath) {
        // While a task runs (status 1) the call is ignored, so a second click cannot start a
        // parallel download. Idle, finished or failed states allow a new task.
        if (downloadStatus != 1) {
            new DownloadTask().execute(url, filepath);
        }
    }

    public void showDownloadProgressDialog() {
        // DownloadClickListener calls this right after startTask. Progress and completion
        // callbacks are delivered on the main thread after that click returns, so the field is
        // already set when they use it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("下载进度");
        progressDialog.incrementProgressBy(-progressDialog.getProgress());//进度归零
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showShortToast(String text) {
        ToastUtils.showShortToastInCenter(text, context);
    }

    /**
     * 展示升级对话框
     *
     * @param forceUpdate 是否是强制升级
     * @param updateInfo  更新信息
     */
    public void showUpdateDialog(final boolean forceUpdate, final UpdateInfo updateInfo) {
        // Closes another tracked dialog first. If the update prompt is already showing, it returns
        // without configuring the prompt twice.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        if (twoTextDialog.isShowing()) return;
        this.forceUpdate = forceUpdate;
        String cancleButton = context.getString(R.string.update_cancle);
        if (!TextUtils.isEmpty(updateInfo.AndroidUpdateInfo)) {
            // Server text may contain a literal backslash followed by n; these pairs become real
            // line breaks.
            String msg = updateInfo.AndroidUpdateInfo.replace("\\n", "\n");
            twoTextDialog.setFirstText(msg, 3);
        }
        if (forceUpdate) {//后台强制得升级
            twoTextDialog.setTitle(context.getString(R.string.update_title_force));
            cancleButton = context.getString(R.string.update_cancle_force);
        } else {
            twoTextDialog.setTitle(context.getString(R.string.update_title));
            cancleButton = context.getString(R.string.update_cancle_normal);
        }

        // The listeners are rebuilt on every show so they capture the current updateInfo and
        // forceUpdate.
        twoTextDialog.setPositiveTextClick(context.getString(R.string.update_download), new DownloadClickListener(this, updateInfo));
        twoTextDialog.setNegativeTextClick(cancleButton, new NegativeClickListener(this, forceUpdate));

        if (forceUpdate) {
            // A forced prompt cannot be cancelled, so only its two buttons close it.
            twoTextDialog.setCancelable(false);
        } else {
            twoTextDialog.setCancelable(true);
        }
        twoTextDialog.show();
    }


    //通过更新信息创建APK名称
    private String buildApkName(UpdateInfo updateInfo) {
        StringBuffer buffer = new StringBuffer("jimustock");
        // For example, version 2.1.0 gives jimustock2.1.0.apk. buildTempName gives
        // jimustock2.1.0.temp for the same version, and the task renames one to the other.
        buffer.append(updateInfo.AndroidCurrentVersion).append(".apk");
        return buffer.toString();

    }

    //通过更新信息创建下载临时文件名称
    final String buildTempName(UpdateInfo updateInfo) {
        StringBuffer buffer = new StringBuffer("jimustock");
        buffer.append(updateInfo.AndroidCurrentVersion).append(".temp");
        return buffer.toString();

    }


    public int getDownloadingStatus(){
        return downloadStatus;
    }

    /**
     * Forcing takes priority over download state. The code is 1 whenever forceUpdate is set;
     * otherwise it is 2 after a completed download and 0 when idle, running or failed.
     */
    final void notifyDialogListener() {

        if (null != dialogButtonListener) {
            if (forceUpdate) {
                dialogButtonListener.onClick(1);
            } else {
                if (downloadStatus == 2) {
                    dialogButtonListener.onClick(2);
                } else {
                    dialogButtonListener.onClick(0);
                }
            }
        }
    }

    /**
     * 下载前需要执行的操作
     *
     * @param params 任务的参数
     */
    @Override
    public void onPreDownload(String... params) {

    }

    /**
     * 下载中需要执行的操作
     *
     * @param values 下载进度信息
     */
    @Override
    public void onUpdateDownload(Integer... values) {
        // values holds the downloaded bytes and the total length. The long cast keeps bytes*100
        // within range; for example, 30,000,000*100 would overflow int. With 512,000 of 1,024,000
        // bytes the bar shows 50.
        progressDialog.setProgress((int) ((long) values[0] * 100 / values[1]));
    }

    /**
     * 下载完成需要执行的操作
     *
     * @param result 是否下载成功
     */
    @Override
    public void onPostDownload(boolean result) {
        // Branches on downloadStatus, set by onDownloadFinished just before this call, rather than
        // on result. Both branches notify the listener, and the progress dialog is closed
        // afterwards.
        if (downloadStatus == -1) {
            showShortToast(context.getString(R.string.update_download_error));
            notifyDialogListener();
        } else if (downloadStatus == 2) {
            LoggerOrhanobut.i("VersionUpdate", "start install");
            IntentUtils.installApk(new File(apkPath), context);
            notifyDialogListener();
        }
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }


    /**
     * 下载升级文件
     */
    private class DownloadTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            // execute calls this on the calling thread before the background work begins, so
            // startTask's guard sees status 1 immediately.
            downloadStatus = 1;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Parameter order matches startTask: URL first, then the temporary file path.
            String url = params[0];
            String path = params[1];
            return downloadFile(url, path);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onDownloadFinished(result);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            updateProgress(progress);
        }

        /**
         * 下载文件
         *
         * @return 下载成功返回 <code>true</code>，否则返回 <code>false</code>。
         */
        protected Boolean downloadFile(String url, String path) {
            // 缓冲文件
            File cacheFile = null;
            FileOutputStream output = null;
            InputStream input = null;
            HttpURLConnection connection = null;
            boolean result = false;
            try {
                cacheFile = new File(path);
                if (!cacheFile.exists()) {
                    cacheFile.getParentFile().mkdirs();
                }
                output = new FileOutputStream(cacheFile);
                // 下载 apk 文件数据
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Any non-200 code ends the download with false. The finally block still closes
                // the streams, and onDownloadFinished sets status -1.
                if (connection.getResponseCode() != 200) {
                    LoggerOrhanobut.w("VersionUpdate", "Access " + url + " failed. Code:"
                            + connection.getResponseCode());
                    downloadStatus = -1;
                    return false;
                }

                // 下载的数据总长度
                int length = connection.getContentLength();
                LoggerOrhanobut.d("VersionUpdate", "get length" + length);
                input = connection.getInputStream();
                // 当前已下载完成的进度
                int progress = 0;
                // 用于保存从输入流中读取的数据
                byte[] buffer = new byte[1024];
                int len;
                int tmp = -1;
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                    progress += len;
                    // 每增加 4% 发布一次进度
                    if ((long) progress * 100 / length >= 4 * (tmp + 1)) {
                        tmp++;
                        publishProgress(progress, length);
                    }
                }
                output.flush();
                result = true;
                LoggerOrhanobut.d("VersionUpdate", "Succeed to save to " + path);

                // downloadDir was set by DownloadClickListener before the task started. The rename
                // turns the .temp file into the .apk that onPostDownload installs.
                apkPath = downloadDir.getPath()+"/"+buildApkName(updateInfo);
                //改名操作
                cacheFile.renameTo(new File(apkPath));

            } catch (MalformedURLException e) {
                // Exceptions are only printed. result stays false, so the task reports failure and
                // the status becomes -1.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit path, including the early return for a bad response code.
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return result;
        }


        /**
         * 把下载进度转给下载监听
         *
         * @param progress 已下载长度和总长度
         */
        protected void updateProgress(Integer... progress) {
            if (downloadListener != null) {
                downloadListener.onUpdateDownload(progress);
            }
        }


        /**
         * @param result 是否下载成功
         */
        protected void onDownloadFinished(Boolean result) {
            // Runs on the main thread and sets the status before onPostDownload reads it.
            if (result) {
                downloadStatus = 2;
                LoggerOrhanobut.d("VersionUpdate", "Download over.");
            } else {
                downloadStatus = -1;
            }
            if (downloadListener != null) {
                downloadListener.onPostDownload(result);
            }
        }

    }

}
