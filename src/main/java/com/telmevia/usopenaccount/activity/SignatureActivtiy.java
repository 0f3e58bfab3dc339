/*
 * Handles the handwritten signature step: the user draws on a GestureOverlayView, and the drawing
 * must be non-empty with a total stroke length of at least 2000 before it is saved and uploaded.
 * Results chain by request code. Request 161 uploads the image file, and its success yields a map
 * from file name to key. That key is then sent with request 162 to record the signature or, in
 * withdrawal mode, with request 1014 for a wire withdrawal, along with extras i1 to i3 from the
 * launching intent. withdrawMode also picks the confirm dialog text and decides whether leaving
 * returns to OpenerKnowActivity.
 */
package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStroke;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.telmevia.R;
import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.constant.AccountRejectCode;
import com.weldeno.commonlib.http.MultipartRequestParams;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.ResponseModel;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.FileUtil;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.TwoTextDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Map;

/**
 * 手写签名页
 */
public class SignatureActivtiy extends BaseActivity implements JMSNetworkCallBack {

    /**
     * 清空签名板
     */
    private TextView clearText;
    /**
     * 签名板
     */
    GestureOverlayView signatureView;
    /**
     * 已保存的图片的名称
     */
    String fileName;
    /**
     * 已保存的图片的路径
     */
    String filePath;
    /**
     * 确认提交对话框
     */
    TwoTextDialog confirmDialog;
    /**
     * 是否为转账的模式
     */
    private boolean withdrawMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        mSwipeBackLayout.setEnableGesture(false);
        // The name is the stored username plus "_1.jpg", so username "abc" gives "abc_1.jpg". It
        // must match the key used in the upload response map when the key is looked up after
        // request 161.
        fileName = SPUtility.getString2SP(this, "username") + "_1.jpg";
        readWithdrawFlag();
        initViews();
        bindListeners();
    }

    /**
     * Any extras at all switch on withdrawal mode, not one specific flag; a launch with no extras
     * is treated as the account-opening flow.
     */
    private void readWithdrawFlag() {
        if (getIntent().getExtras() != null) {
            withdrawMode = true;
        }
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(mContext, getString(R.string.loading_upload));
        // The dialog cannot be cancelled, so the user cannot dismiss it while the upload chain is
        // running.
        loadingDialog.setCancelable(false);
        clearText = (TextView) findViewById(R.id.txt_clear);
        signatureView = (GestureOverlayView) findViewById(R.id.img_signature);
        // The drawing cache must be enabled for getSignatureBitmap to read the overlay's pixels.
        signatureView.setDrawingCacheEnabled(true);
        mTitleBar.setCenterTitleView(getString(R.string.signature_title));
        mTitleBar.setRightTextViewContent(R.string.signature_submit);
        mTitleBar.setRightViewImage(R.drawable.btn_bg_selector);
        confirmDialog = new TwoTextDialog(this);
        if (withdrawMode) {
            confirmDialog.setFirstText(getString(R.string.signature_submit_msg_withdraw));
        } else {
            confirmDialog.setFirstText(getString(R.string.signature_submit_msg));
        }
    }

    private void bindListeners() {
        mTitleBar.setLeftViewOnClickListener(new SignatureSaveClickListener(this));
        mTitleBar.setRightViewOnClickListener(new SignatureDialogToggleListener(this));
        clearText.setOnClickListener(new SignatureClearListener(this));
        confirmDialog.setNegativeClick(new SignatureDialogDismissListener(this));
        confirmDialog.setPositiveClick(new SignatureDialogConfirmListener(this));
    }

    /**
     * In account-opening mode, leaving returns to the notice page; in withdrawal mode it only
     * closes this page.
     */
    final void exitPage() {
        if (!withdrawMode) {
            startActivity(new Intent(mContext, OpenerKnowActivity.class));
        }
        finish();
    }

    /**
     * Called only after request 1014 reports "true". It opens the alert page with status 10 and
     * posts an event with tag 10 on the default EventBus before closing.
     */
    private void showSuccessAndExit() {
        Intent intent = new Intent(mContext, MessageAlertActivity.class);
        intent.putExtra("status", 10);
        startActivity(intent);
        notifyAccountEvent();
        finish();
    }

    private void notifyAccountEvent() {
        ComEventBusModel comEventBusModel = new ComEventBusModel();
        comEventBusModel.tag = 10;
        EventBus.getDefault().post(comEventBusModel);
    }

    /**
     * Both checks must pass before submission: an empty gesture path gets one hint, and a
     * signature that is too short or has no strokes gets another.
     */
    final boolean checkSignatureNotEmpty() {
        Path gesturePath = signatureView.getGesturePath();
        if (gesturePath == null || gesturePath.isEmpty()) {
            ToastUtils.showLongToastInCenter(getString(R.string.signature_submit_des), mContext);
            return false;
        }
        return checkSignatureLength();
    }

    /**
     * Sums the lengths of all strokes. For example, strokes of 800 and 900 give 1700, which is
     * below 2000, so the signature is rejected as too simple.
     */
    private boolean checkSignatureLength() {
        if (signatureView.getGesture() != null && signatureView.getGesture().getStrokesCount() >= 1) {
            float len = 0;
            for (GestureStroke stroke : signatureView.getGesture().getStrokes()) {
                len = len + stroke.length;
            }
            if (len < 2000) {
                ToastUtils.showLongToastInCenter(getString(R.string.signature_submit_des_easy), mContext);
                return false;
            }
        } else {
            ToastUtils.showLongToastInCenter(getString(R.string.signature_submit_des_easy), mContext);
            return false;
        }
        return true;
    }

    /**
     * The save work is posted to mHandler instead of being run inline in the caller.
     */
    final void refreshSignatureView() {
        mHandler.post(new SignatureSaveTask(this));
    }

    final void uploadSignatureFile(String filePath) {
        // Without an account id nothing is uploaded and the loading dialog is not shown.
        if (TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
            ToastUtils.showShort(this, R.drawable.toast_symbol_warn, getString(R.string.error_noAccountid));
        } else {
            MultipartRequestParams multipartRequestParams = new MultipartRequestParams();
            // The image is sent as the multipart field "uploadFiles".
            multipartRequestParams.put("uploadFiles", new File(filePath));
            new BaseMessageNetWork(mContext).upLoadPic(161, this, multipartRequestParams, ComApplication.getFirstAccountId());
            loadingDialog.show();
        }
    }

    final Bitmap getSignatureBitmap() {
        return Bitmap.createBitmap(signatureView.getDrawingCache());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Back skips the default handling and goes through exitPage, so the account-opening flow
     * returns to the notice page.
     */
    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests registered for this activity before it is destroyed.
        RequestManager.cancelAll(this);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int requestCode, Object object) {
        // Request 162 ends the account-opening chain: it deletes the local image, and the stored
        // RejectCode picks the next alert. A value equal to REJECT_MESSAGE gives status 2 with an
        // in-review message; any other value gives status 9 asking for the ID card upload.
        if (162 == requestCode) {
            loadingDialog.dismiss();
            FileUtil.deleteFile(filePath);
            ToastUtils.showShort(SignatureActivtiy.this, R.drawable.toast_symbol_ok, getString(R.string.upload_success));
            String RejectCode = SPUtility.getString2SP(this, "RejectCode");
            if (RejectCode.equals(AccountRejectCode.REJECT_MESSAGE)) {
                Intent intent = new Intent(SignatureActivtiy.this, MessageAlertActivity.class);
                intent.putExtra("status", 2);
                intent.putExtra("message", getString(R.string.inthe_review_alert));
                startActivity(intent);
                finish();
            } else {
                Intent intent2 = new Intent(mContext, MessageAlertActivity.class);
                intent2.putExtra("status", 9);
                intent2.putExtra("message", getString(R.string.alert_2uploadidcard));
                startActivity(intent2);
                finish();
            }
            SignatureActivtiy.this.finish();
        } else if (161 == requestCode) {
            // 上传失败判断
            if (object instanceof ResponseModel) {
                ResponseModel responseModel = (ResponseModel) object;
                loadingDialog.dismiss();
                if (responseModel != null) {
                    ToastUtils.showShort(SignatureActivtiy.this, R.drawable.toast_symbol_cancle, responseModel.Message);
                }
            } else {
                Map<String, String> stringStringMap = (Map<String, String>) object;
                // A null or empty map means the upload produced no key, so the chain stops here.
                if (stringStringMap == null || stringStringMap.size() < 1) {
                    loadingDialog.dismiss();
                    ToastUtils.showShort(this, R.drawable.toast_symbol_cancle, getString(R.string.upload_fail));
                } else {
                    // The key is looked up by the same fileName used when saving. The loading
                    // dialog stays open while the follow-up request runs.
                    String key = stringStringMap.get(fileName);
                    if (TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
                        ToastUtils.showShort(this, R.drawable.toast_symbol_warn, getString(R.string.error_noAccountid));
                    } else {
                        if (withdrawMode) {
                            // Extras i1, i2 and i3 from the launching intent are forwarded
                            // unchanged with the uploaded key.
                            new BaseNetWork(mContext).applyWireWithdrawal(1014, this, ComApplication.getFirstAccountId(), getIntent().getStringExtra("i1"),
                                    getIntent().getStringExtra("i2"), getIntent().getStringExtra("i3"), key);
                        } else {
                            new BaseMessageNetWork(mContext).upLoadSignature(162, this, key, ComApplication.getFirstAccountId());
                        }
                    }
                }
            }
        } else if (1014 == requestCode) {
            loadingDialog.dismiss();
            // Success is reported as the string "true"; any other value is shown to the user as
            // the message.
            String s = (String) object;
            if (s != null && "true".equals(s)) {
                showSuccessAndExit();
            } else {
                ToastUtils.showLongToastInCenter(s, mContext);
            }

        }
    }

    @Override
    public void Failure(int requestCode, Object object) {
        // Only the three chain requests are handled; a null error just closes the loading dialog
        // without a message.
        if ((161 == requestCode) || (162 == requestCode) || (1014 == requestCode)) {
            loadingDialog.dismiss();
            ResponseError error = (ResponseError) object;
            if (error != null) {
                ToastUtils.showLongToastInCenter(error.message, mContext);
            }
        }
    }

}
