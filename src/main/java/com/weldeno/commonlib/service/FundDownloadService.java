/*
 * Downloads a document through the system DownloadManager and opens it when done. The title and
 * URL arrive as extras; the enqueued download ID is saved in shared preferences under the URL,
 * with 0 meaning none, so a repeat start checks the existing download instead of enqueuing again.
 * A receiver registered for the service's life calls queryDownloadStatus on each completion
 * broadcast, which opens the file, restarts a download whose file or record is gone, or clears the
 * ID on failure. A loading dialog covers the wait, and the service stops itself after success,
 * failure or a failed enqueue.
 */
package com.weldeno.commonlib.service;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.MD5Tools;
import com.weldeno.commonlib.utils.SharePreferenceUtils;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;

import java.io.File;

public class FundDownloadService extends Service {

    private DownloadManager downloadManager;

    private String downloadTitle;

    private String downloadUrl;

    private ProgressDialog progressDialog;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens only while the service
     * lives.
     */
    private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null: the service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On a null intent the fields keep their previous values.
        if (intent != null) {
            this.downloadTitle = intent.getStringExtra("i1");
            this.downloadUrl = intent.getStringExtra("i2");
        }
        // Service's default onStartCommand calls onStart, so the fields are set before onStart
        // reads them.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Example: the first start for a URL finds no stored ID, reads the default 0 and enqueues;
        // a later start finds the saved ID and only reports its status.
        long downloadId = SharePreferenceUtils.getLong(downloadUrl, 0L, getApplicationContext());
        if (downloadId == 0) {
            startDownload();
        } else {
            queryDownloadStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
    }

    @SuppressLint("NewApi")
    private void startDownload() {
        // A missing title or a null or empty URL ends the service without queuing anything.
        if (this.downloadTitle == null || this.downloadUrl == null || this.downloadUrl.equals("")) {
            stopSelf();
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.downloadUrl));
        //指定下载网络类型 wifi流量
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        //设置状态栏中显示Notification
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(downloadTitle);
        // The name is the MD5 of the URL plus ".pdf", so one URL always maps to the same file. It goes
        // under the public Download folder: newer Android refuses any folder but the standard ones.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "demostock/" + MD5Tools.toMD5(downloadUrl) + ".pdf");
        // The MIME type comes from the URL's extension, e.g. a URL ending in .pdf gives
        // application/pdf.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadUrl)));
        try {
            // The dialog is shown before enqueue, so the catch dismisses it if enqueue throws; on
            // success the ID is stored under the URL for later queries.
            showLoadingDialog();
            long downloadId = downloadManager.enqueue(request);//对下载请求进行排队,开始下载，并返回下载id
            SharePreferenceUtils.setLong(downloadUrl, downloadId, getApplicationContext());
        } catch (Exception e) {
            dismissLoadingDialog();
            stopSelf();
        }
    }

    /**
     * Reads the status and local file name of the download whose ID is stored for the current URL;
     * filtering by one ID yields at most one row.
     */
    final void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(SharePreferenceUtils.getLong(downloadUrl, 0L, getApplicationContext()));
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String localFileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            switch (status) {
                // Paused, pending and running downloads only get a progress toast; the dialog
                // stays up and the service keeps running.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    ToastUtils.showShortToastInCenter(getString(R.string.download_ing), this);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    File localFile = new File(localFileName);
                    // A successful record whose file was deleted is removed and reset to 0, then
                    // downloaded again.
                    if (localFile == null || !localFile.exists()) {
                        downloadManager.remove(SharePreferenceUtils.getLong(downloadUrl, 0L, getApplicationContext()));
                        SharePreferenceUtils.setLong(downloadUrl, 0L, getApplicationContext());
                        startDownload();
                    } else {
                        dismissLoadingDialog();
                        //Download Sucessed
                        openDownloadedFile(localFileName);
                        ToastUtils.showShortToastInCenter(getString(R.string.download_sucess), this);
                        stopSelf();
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    handleDownloadFailure();
                    break;
                default:
                    handleDownloadFailure();
                    break;
            }
        } else {
            //if retry, remove first
            downloadManager.remove(SharePreferenceUtils.getLong(downloadUrl, 0L, getApplicationContext()));
            //then start
            SharePreferenceUtils.setLong(downloadUrl, 0L, getApplicationContext());
            // No row means the stored ID names no download, such as one removed from the system
            // list, so the record is cleared and a new download starts.
            startDownload();
        }
        cursor.close();
    }

    /**
     * Resetting the stored ID to 0 makes the next start for this URL enqueue a fresh download
     * instead of querying the failed one.
     */
    private void handleDownloadFailure() {
        dismissLoadingDialog();
        ToastUtils.showShortToastInCenter(getString(R.string.download_fail), this);
        downloadManager.remove(SharePreferenceUtils.getLong(downloadUrl, 0L, getApplicationContext()));
        SharePreferenceUtils.setLong(downloadUrl, 0L, getApplicationContext());
        stopSelf();
    }

    private void showLoadingDialog() {
        // Created only once per service instance, so repeated calls never stack dialogs.
        if (progressDialog == null) {
            progressDialog = DialogUtil.getLoadingDialog(this, getString(R.string.alp_loading));
            progressDialog.setCancelable(false);
            // TYPE_SYSTEM_ALERT (TYPE_APPLICATION_OVERLAY on Android 8 and newer) lets the dialog
            // show from a Service with no Activity, and needs the system-alert-window permission.
            progressDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            progressDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void openDownloadedFile(String localFileName) {
        // An empty local name does nothing; a missing file clears the record and downloads again,
        // as in queryDownloadStatus.
        if (!StringUtil.isEmpty(localFileName)) {
            File localFile = new File(localFileName);
            if (localFile == null || !localFile.exists()) {
                downloadManager.remove(SharePreferenceUtils.getLong(downloadUrl, 0L, getApplicationContext()));
                SharePreferenceUtils.setLong(downloadUrl, 0L, getApplicationContext());
                startDownload();
            } else {
                Uri path = Uri.fromFile(localFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    path = downloadManager.getUriForDownloadedFile(SharePreferenceUtils.getLong(downloadUrl, 0L, getApplicationContext()));
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // NEW_TASK is needed to start an activity from a Service; the read grant lets the
                // viewer open the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String endName = localFileName.toLowerCase();// 转成小写，便于比较
                // The type follows the extension; e.g. REPORT.XLSX lowercases to report.xlsx and
                // gets application/vnd.ms-excel, and an unknown extension falls back to
                // application/pdf.
                if (endName.endsWith(".pdf")) {
                    intent.setDataAndType(path, "application/pdf");
                } else if (endName.endsWith(".doc") || endName.endsWith(".docx")) {
                    intent.setDataAndType(path, "application/msword");
                } else if (endName.endsWith(".xls") || endName.endsWith(".xlsx")) {
                    intent.setDataAndType(path, "application/vnd.ms-excel");
                } else if (endName.endsWith(".txt")) {
                    intent.setDataAndType(path, "text/plain");
                } else {
                    intent.setDataAndType(path, "application/pdf");
                }
                // Any exception from startActivity, such as no app for the type, is dropped, and
                // the caller's success toast still follows.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    }

}
