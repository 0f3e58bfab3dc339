/*
 * Builds three kinds of dialogs and returns them unshown; the caller decides when to show and
 * dismiss them. The first inflates a loading layout, starts a rotating image animation and sets a
 * message. The second is a platform progress dialog the user cannot cancel. The third is an alert
 * with a single EditText whose buttons hand control to listener classes.
 */
package com.weldeno.commonlib.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.interfaces.InputDialogPositiveCallBack;

/**
 * 创建Dialog的工具类
 */
public class DialogUtil {

    /**
     * 得到带圆圈的dialog
     *
     * @param context
     * @param msg
     * @return
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // The inflated root is not used as the content; only the inner dialog_view layout is set
        // on the dialog below. It is sized to fill the parent and uses the loading_dialog style.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // The animation starts before the dialog is shown, so the image is already moving when it
        // appears.
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;
    }

    public static ProgressDialog getLoadingDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // The back key will not close this dialog, so the caller must dismiss it itself.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * 获取输入对话框
     *
     * @param context
     * @param title    对话框title
     * @param positive 确认按钮文字
     * @param negative 取消按钮文字
     * @param InputType  EditText的输入类型
     * @return
     */
    public static Dialog getInputDialog(Context context, String title,
                                        String positive, String negative,
                                        InputDialogPositiveCallBack callBack, int InputType) {

        // A fresh EditText is made on each call and passed to the positive listener together with
        // the callback, so the listener reads the text typed in this dialog. The given InputType
        // value goes straight to setInputType.
        final EditText edt = new EditText(context);
        edt.setInputType(InputType);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title).setIcon(null).setView(edt)
                .setPositiveButton(positive, new InputPositiveClickListener(callBack, edt))
                .setNegativeButton(negative, new DismissClickListener());
        return builder.create();

    }
}
