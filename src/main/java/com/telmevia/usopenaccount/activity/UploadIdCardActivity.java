/*
 * Lets the user pick the front and back images of an ID card, each from the camera or the gallery,
 * and upload both. onActivityResult turns request codes 11 to 14 into a crop request (code 15) at
 * 486x306 into a per-user front or back path. If no crop activity exists, it copies the picture
 * there directly. Each accepted picture sets frontImagePath or backImagePath and rechecks the send
 * button. onSuccess turns a 200 result holding two entries into the upLoadIdCard call (201), and a
 * 201 result opens the review alert; onDestroy deletes the local copies.
 */
package com.telmevia.usopenaccount.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telmevia.R;
import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.constant.FileDataConstant;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.ResponseModel;
import com.weldeno.commonlib.utils.BitMapUtils;
import com.weldeno.commonlib.utils.FileUtil;
import com.weldeno.commonlib.utils.FileUtility;
import com.weldeno.commonlib.utils.IntentUtils;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.TaskUtils;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.ThreeBtnDailog;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Map;

/**
 * 上传美国身份证图片的页面
 */
public class UploadIdCardActivity extends BaseActivity implements JMSNetworkCallBack {

    /**
     * Front-side views: the preview, the placeholder layout shown until a picture exists, and the
     * clear icon; an accepted picture hides the placeholder and shows the clear icon.
     */
    ImageView frontImageView;
    RelativeLayout frontAddLayout;
    ImageView frontClearView;
    /**
     * Back-side counterparts of the front views, switched the same way by the back-side cases in
     * onActivityResult.
     */
    ImageView backImageView;
    RelativeLayout backAddLayout;
    ImageView backClearView;
    AccountButton sendButton;
    /**
     * Confirmation dialog whose positive button runs ClearPictureListener and whose negative
     * button runs DismissSecondDialogListener.
     */
    TwoTextDialog clearDialog;
    private ImageView frontAddIcon;
    private ImageView backAddIcon;
    /**
     * Color for the disabled send button, chosen by theme in initViews: C6 for the white style, C3
     * otherwise.
     */
    private int buttonBgColor;
    /**
     * Bottom sheet with gallery, camera and cancel buttons; showPickDialog binds its buttons again
     * for the requested side on every call.
     */
    ThreeBtnDailog chooseDialog;
    BaseMessageNetWork messageNetWork;

    // 判断 是从正面还是反面调用拍照还是相册
    boolean pickingFront;
    // 正面，反面拍照图片存储
    File frontCameraFile;
    /**
     * Camera file for the back side; case 12 crops from it, and if it is null the user sees the
     * getpic_fail toast instead.
     */
    File backCameraFile;
    /**
     * Per-user front image target, username + "_2.jpg", that receives the crop output or the
     * fallback copy; deleted in onDestroy.
     */
    private String frontPath;
    /**
     * Per-user front upload path, username + "_2_upload.jpg"; also deleted in onDestroy.
     */
    String frontUploadPath;
    /**
     * Key used to read the front value from the two-entry map of a 200 result before calling
     * upLoadIdCard.
     */
    String frontKey;
    private String backPath;
    String backUploadPath;
    String backKey;
    /**
     * Set to frontPath once a front picture is in place; sending is enabled only when both this
     * and backImagePath are non-empty.
     */
    String frontImagePath;
    String backImagePath;
    /**
     * Shown by the back key; its positive button runs FinishWithAnimListener and its negative
     * button runs DismissFirstDialogListener.
     */
    TwoTextDialog exitDialog;
    // 作为临时拍照路径，若选择从图库直接裁剪，由于调用是裁剪接口，所以需要复制
    String frontTempPath;
    /**
     * Temp name for the back side that does not depend on the user; case 12's fallback copies from
     * it, and accepted back pictures delete it.
     */
    String backTempPath;
    private final String imageMimeType = "image/*";
    /**
     * Crop output size passed to every startPhotoZoom call: 486 wide by 306 high.
     */
    private int outputWidth = 486;
    private int outputHeight = 306;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadidcard);
        // The order matters. initData creates the network object and the paths first. initViews
        // sets sendButton and buttonBgColor, which checkNowButtonSatus needs; it starts disabled
        // because no path is set yet. Listeners come last, once the dialogs they bind to exist.
        initData();
        initViews();
        initDialogs();
        initTitle();
        checkNowButtonSatus();
        setListeners();
    }

    private void initData() {
        messageNetWork = new BaseMessageNetWork(mContext);
        // Paths come from the saved username, so for user "u1" the front image is DIR_IMAGE +
        // "u1_2.jpg" and its upload file is "u1_2_upload.jpg".
        String username = SPUtility.getString2SP(this, "username");
        frontPath = FileDataConstant.DIR_IMAGE + username + "_2.jpg";
        backPath = FileDataConstant.DIR_IMAGE + username + "_3.jpg";
        frontUploadPath = FileDataConstant.DIR_IMAGE + username + "_2_upload.jpg";
        backUploadPath = FileDataConstant.DIR_IMAGE + username + "_3_upload.jpg";

        // These temp names don't contain the username, so every user shares the same two files.
        frontTempPath = FileDataConstant.DIR_IMAGE + "zheng.jpg";
        backTempPath = FileDataConstant.DIR_IMAGE + "fan.jpg";
    }

    private void initViews() {
        frontImageView = (ImageView) findViewById(R.id.upload_zheng);
        frontAddLayout = (RelativeLayout) findViewById(R.id.uploadzheng_add_layout);
        frontClearView = (ImageView) findViewById(R.id.zheng_clear);
        backImageView = (ImageView) findViewById(R.id.upload_fan);
        backAddLayout = (RelativeLayout) findViewById(R.id.uploadfan_add_layout);
        backClearView = (ImageView) findViewById(R.id.fan_clear);
        sendButton = (AccountButton) findViewById(R.id.upload_sendrequest);
        frontAddIcon = (ImageView) findViewById(R.id.upload_add_zheng);
        backAddIcon = (ImageView) findViewById(R.id.upload_add_fan);
        // 判断当前的status状态是黑色还是白色
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            buttonBgColor = getResources().getColor(R.color.C6);
            frontAddIcon.setImageResource(R.drawable.choose_idcard_white);
            backAddIcon.setImageResource(R.drawable.choose_idcard_white);
            frontClearView.setImageResource(R.drawable.idcard_close_white);
            backClearView.setImageResource(R.drawable.idcard_close_white);
        } else {
            buttonBgColor = getResources().getColor(R.color.C3);
            frontAddIcon.setImageResource(R.drawable.choose_idcard);
            backAddIcon.setImageResource(R.drawable.choose_idcard);
            frontClearView.setImageResource(R.drawable.idcard_close);
            backClearView.setImageResource(R.drawable.idcard_close);
        }
    }

    private void initDialogs() {
        clearDialog = new TwoTextDialog(this);
        clearDialog.setFirstText(getString(R.string.upload_clear_sure));

        exitDialog = new TwoTextDialog(this);
        exitDialog.setFirstText(getString(R.string.upload_exit_sure));
        chooseDialog = new ThreeBtnDailog(this);
    }

    private void setListeners() {
        // UploadIdCardTakePhotoListener sets pickingFront to true before opening the picker; case
        // 15 reads that flag later to decide which side a crop result belongs to.
        frontAddLayout.setOnClickListener(new UploadIdCardTakePhotoListener(this));
        frontClearView.setOnClickListener(new ShowRetakeDialogListener(this));
        backAddLayout.setOnClickListener(new ResetFlagListener(this));
        backClearView.setOnClickListener(new ShowFlaggedDialogListener(this));

        sendButton.setOnClickListener(new SubmitUploadListener(this));

        // Both dialogs use the same btn_sure and cancle_takephoto labels; only their listeners
        // differ.
        clearDialog.setPositiveTextClick(getString(R.string.btn_sure), new ClearPictureListener(this));
        clearDialog.setNegativeTextClick(getString(R.string.cancle_takephoto), new DismissSecondDialogListener(this));

        exitDialog.setPositiveTextClick(getString(R.string.btn_sure), new FinishWithAnimListener(this));
        exitDialog.setNegativeTextClick(getString(R.string.cancle_takephoto), new DismissFirstDialogListener(this));
    }

    final void uploadImagesAsync() {
        TaskUtils.executeAsyncTask(new UploadPicTask(this));
    }

    /**
     * Decodes sourcePath and writes the bitmap to desPath through FileUtility.savePic with the
     * 1048576 argument, returning savePic's flag; BitmapFactory.decodeFile returns null for a
     * missing or undecodable file.
     */
    final boolean compressAndSavePic(String sourcePath, String desPath) {
        Bitmap sourcePic = BitmapFactory.decodeFile(sourcePath);
        return FileUtility.savePic(sourcePic, desPath, 1048576);
    }

    public void initTitle() {
        mTitleBar.setCenterTitleView(getString(R.string.title_idcard_pic));
        // 判断当前的status状态是黑色还是白色
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
        } else {
            mTitleBar.setLogoHeadView(R.drawable.acctount_close);
        }
        // The title bar's left view goes through ShowDialogClickListener and does not finish the
        // page directly.
        mTitleBar.setLeftViewOnClickListener(new ShowDialogClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 删除退出页面或者上传成功后本地剩余的图片
        FileUtil.deleteFile(frontPath);
        FileUtil.deleteFile(backPath);
        FileUtil.deleteFile(frontUploadPath);
        FileUtil.deleteFile(backUploadPath);
    }

    /**
     * Binds all three buttons again on each call, so the gallery and camera listeners carry the
     * side asked for. The window is anchored to the bottom and set to full width before it is
     * shown.
     */
    final void showPickDialog(boolean isFront) {
        chooseDialog.setTwoTextClick(getString(R.string.take_photo), new PickPictureListener(this, isFront));
        chooseDialog.setOneTextClick(getString(R.string.take_camera), new TakePhotoListener(this, isFront));
        chooseDialog.setThreeTextClick(getString(R.string.cancle_takephoto), new DismissDialogListener(this));
        Window dialogWindow = chooseDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 宽高可设置具体大小
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        chooseDialog.show();
    }

    // 调用系统裁剪图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled camera, is ignored, so the previous
        // picture and button state stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 从相册获取正面图片
                case 13:
                    Uri frontUri = data.getData();
                    if (frontUri != null) {
                        try {
                            // Asks for a crop of the gallery Uri into frontPath, reported back as
                            // request 15. If no activity handles the crop, the catch copies the
                            // picture uncropped to frontPath and shows it directly.
                            IntentUtils.startPhotoZoom(frontUri, frontPath, outputWidth,
                                    outputHeight, this, 15);
                        } catch (ActivityNotFoundException e) {
                            // A failed copy leaves frontImagePath unset, so the send button stays
                            // disabled.
                            if (FileUtility.copyUri(this, frontUri, frontPath)) {
                                frontImagePath = frontPath;
                                ImageLoader.getInstance().displayImage("file://" + frontPath,
                                        frontImageView, ComApplication.getLoaderOptionsSDCard());
                                frontAddLayout.setVisibility(View.GONE);
                                frontClearView.setVisibility(View.VISIBLE);
                                checkNowButtonSatus();
                            } else {
                                ToastUtils.showShort(UploadIdCardActivity.this,
                                        R.drawable.toast_symbol_cancle, getString(R.string.getImagefail));
                            }
                        }
                    } else {
                        // A result without a data Uri gets a warning toast and changes nothing.
                        ToastUtils.showShort(UploadIdCardActivity.this,
                                R.drawable.toast_symbol_warn,
                                getString(R.string.getpic_fail));
                    }
                    break;
                // 从相册获取反面图片
                case 14:
                    Uri backUri = data.getData();
                    if (backUri != null) {
                        try {
                            // Same flow as case 13 for the back side, with backPath as the target.
                            IntentUtils.startPhotoZoom(backUri, backPath, outputWidth,
                                    outputHeight, this, 15);
                        } catch (ActivityNotFoundException e) {
                            if (FileUtility.copyUri(this, backUri, backPath)) {
                                backImagePath = backPath;
                                ImageLoader.getInstance().displayImage("file://" + backPath,
                                        backImageView, ComApplication.getLoaderOptionsSDCard());
                                backAddLayout.setVisibility(View.GONE);
                                backClearView.setVisibility(View.VISIBLE);
                                checkNowButtonSatus();
                            } else {
                                ToastUtils.showShort(UploadIdCardActivity.this,
                                        R.drawable.toast_symbol_cancle,
                                        getString(R.string.getImagefail));
                            }
                        }
                    } else {
                        ToastUtils.showShort(UploadIdCardActivity.this,
                                R.drawable.toast_symbol_warn,
                                getString(R.string.getpic_fail));
                    }

                    break;
                case 11:
                    // Camera result for the front: crops from frontCameraFile, and the fallback
                    // copies frontTempPath to frontPath and deletes the temp only after a
                    // successful copy.
                    if (frontCameraFile != null) {
                        try {
                            // 从临时位置取图片过来裁剪
                            Uri frontCameraUri = Uri.fromFile(frontCameraFile);
                            IntentUtils.startPhotoZoom(frontCameraUri, frontPath, outputWidth,
                                    outputHeight, this, 15);
                        } catch (ActivityNotFoundException e) {
                            // 获取不到改路径则拷贝
                            if (FileUtil.copy(frontTempPath, frontPath)) {
                                FileUtil.deleteFile(frontTempPath);
                                frontImagePath = frontPath;
                                ImageLoader.getInstance().displayImage("file://" + frontPath,
                                        frontImageView,
                                        ComApplication.getLoaderOptionsSDCard());
                                frontAddLayout.setVisibility(View.GONE);
                                frontClearView.setVisibility(View.VISIBLE);
                                checkNowButtonSatus();
                            } else {
                                ToastUtils.showShort(UploadIdCardActivity.this,
                                        R.drawable.toast_symbol_warn,
                                        getString(R.string.getpic_fail));
                            }
                        }
                    } else {
                        ToastUtils.showShort(UploadIdCardActivity.this,
                                R.drawable.toast_symbol_warn,
                                getString(R.string.getpic_fail));
                    }
                    break;
                case 12:
                    // Camera result for the back, mirroring case 11 with backCameraFile,
                    // backTempPath and backPath.
                    if (backCameraFile != null) {
                        try {
                            // 从临时位置取图片过来裁剪
                            Uri frontCameraUri = Uri.fromFile(backCameraFile);
                            IntentUtils.startPhotoZoom(frontCameraUri, backPath, outputWidth,
                                    outputHeight, this, 15);
                        } catch (ActivityNotFoundException e) {
                            // 获取不到改路径则拷贝
                            if (FileUtil.copy(backTempPath, backPath)) {
                                FileUtil.deleteFile(backTempPath);
                                backImagePath = backPath;
                                ImageLoader.getInstance().displayImage("file://" + backPath,
                                        backImageView, ComApplication.getLoaderOptionsSDCard());
                                backAddLayout.setVisibility(View.GONE);
                                backClearView.setVisibility(View.VISIBLE);
                                checkNowButtonSatus();
                            } else {
                                ToastUtils.showShort(UploadIdCardActivity.this,
                                        R.drawable.toast_symbol_warn,
                                        getString(R.string.getpic_fail));
                            }
                        }
                    } else {
                        ToastUtils.showShort(UploadIdCardActivity.this,
                                R.drawable.toast_symbol_warn,
                                getString(R.string.getpic_fail));
                    }
                    break;
                case 15:
                    // 如果是正面
                    if (pickingFront) {
                        FileUtil.deleteFile(frontTempPath);
                        frontImagePath = frontPath;
                        ImageLoader.getInstance().displayImage("file://" + frontPath,
                                frontImageView, ComApplication.getLoaderOptionsSDCard());
                        frontAddLayout.setVisibility(View.GONE);
                        frontClearView.setVisibility(View.VISIBLE);
                    } else {
                        FileUtil.deleteFile(backTempPath);
                        backImagePath = backPath;
                        ImageLoader.getInstance().displayImage("file://" + backPath,
                                backImageView, ComApplication.getLoaderOptionsSDCard());
                        backAddLayout.setVisibility(View.GONE);
                        backClearView.setVisibility(View.VISIBLE);
                    }
                    // Runs for either side, so the button is enabled once the second picture
                    // arrives.
                    checkNowButtonSatus();
                    break;
            }
        }
    }

    public Uri getGalleryUri(Intent data) {
        try {
            if (data != null) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    return Uri.parse("file://" + BitMapUtils.getPath(mContext, data.getData()));
                } else {
                    return data.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int requestId, Object object) {
        // A 200 result is either a ResponseModel, which ends loading and toasts its Message, or a
        // map of upload values.
        if (requestId == 200) {
            if (object instanceof ResponseModel) {
                ResponseModel model = (ResponseModel) object;
                sendButton.loadingComplete();
                if (model != null) {
                    ToastUtils.showShort(this, R.drawable.toast_symbol_cancle, model.Message);
                }
            } else {
                Map<String, String> upLoadMap = (Map<String, String>) object;
                // The map must hold exactly two entries; for example, a map with only the front
                // entry (size 1) counts as failure. frontKey and backKey pick the two values,
                // which are sent with the first account id as request 201.
                if (upLoadMap != null && upLoadMap.size() == 2) {
                    SPUtility.getString2SP(this, "username");
                    messageNetWork.upLoadIdCard(201, UploadIdCardActivity.this,
                            upLoadMap.get(frontKey),
                            upLoadMap.get(backKey), ComApplication.getFirstAccountId());
                } else {
                    ToastUtils.showShort(this, R.drawable.toast_symbol_cancle, getString(R.string.upload_idcard_fail));
                    sendButton.loadingComplete();
                }
            }
        } else if (requestId == 201) {
            // On 201 it shows a toast, ends loading, and opens MessageAlertActivity with status 2,
            // the in-review message and isNeedEventbus true. It then finishes, so onDestroy later
            // deletes the local images.
            ToastUtils.showShort(this, R.drawable.toast_symbol_ok, getString(R.string.upload_success));
            sendButton.loadingComplete();
            Intent intent = new Intent(this, MessageAlertActivity.class);
            intent.putExtra("status", 2);

            intent.putExtra("message", getString(R.string.inthe_review_alert));
            intent.putExtra("isNeedEventbus", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void Failure(int requestId, Object object) {
        // Every request id fails the same way: the object is shown as a ResponseError toast and
        // the button's loading state ends.
        ToastUtils.showError(this, R.drawable.toast_symbol_cancle, (ResponseError) object);
        sendButton.loadingComplete();
    }

    /**
     * 正反两面图片都已选择时按钮才可用
     */
    public void checkNowButtonSatus() {
        // Example: front set and back still empty disables the button and paints it with the theme
        // color; with both set it uses btn_bg_selector.
        if (TextUtils.isEmpty(frontImagePath) || TextUtils.isEmpty(backImagePath)) {
            sendButton.setEnabled(false);
            sendButton.setRootBackgroundColor(buttonBgColor);
        } else {
            sendButton.setEnabled(true);
            sendButton.setRootBackgroundResource(R.drawable.btn_bg_selector);
        }
    }

    /**
     * EventBus通知刷新页面
     */
    public void sendEventBus2Asset() {
        ComEventBusModel busModel = new ComEventBusModel();
        // Only the tag is set on the posted model; receivers on the default EventBus must tell
        // this event apart by the value 12.
        busModel.tag = 12;
        EventBus.getDefault().post(busModel);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only opens the exit dialog; the page closes through the
        // dialog's positive button.
        exitDialog.show();
    }
}
