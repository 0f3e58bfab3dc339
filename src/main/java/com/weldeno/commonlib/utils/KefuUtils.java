/*
 * Adds a customer-service phone icon to a title bar and builds the dialogs it opens. The
 * constructor stores the activity, title bar, handler and dialog, then sets the icon and its click
 * listener, then creates the dialogs. Each click listener receives this instance, so it can reach
 * the dialogs and helper built here.
 */
package com.weldeno.commonlib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.view.ThreeBtnDailog;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.weight.JimustockTitleBar;

/**
 * 在titleBar设置右边的图标和点击事件，一个TwoTextDialog显示热线电话，一个ThreeBtnDailog提供三个选项
 */
public class KefuUtils {

    private JimustockTitleBar titleBar;
    Activity activity;
    ThreeBtnDailog threeBtnDialog;
    TwoTextDialog twoTextDialog;
    TitleBarRightDealUtils titleBarRightDealUtils;
    private Dialog dialog;
    private Handler handler;

    public KefuUtils(Activity activity, JimustockTitleBar titleBar, Handler handler, Dialog dialog) {
        this.activity = activity;
        this.titleBar = titleBar;
        this.dialog = dialog;
        this.handler = handler;
        // The listener is set before initDialogs runs, so the dialog fields it reaches stay null
        // until the constructor finishes.
        initTitleBarRightIcon();
        initDialogs();
    }

    /**
     * 初始化titleBar右边的图标
     */
    private void initTitleBarRightIcon() {
        // The icon comes from the "isWhiteStyle" shared-preference flag: white when true, black
        // otherwise.
        if (SPUtility.getBoolean2SP(activity, "isWhiteStyle")) {
            titleBar.setRightImageView(R.drawable.white_telephon);
        } else {
            titleBar.setRightImageView(R.drawable.black_telephone);
        }
        titleBar.setRightImageViewOnClickListener(new ToggleDialogClickListener(this));
    }

    /**
     * 初始化对话框
     */
    private void initDialogs() {
        // The helper receives the same handler and dialog passed to the constructor.
        titleBarRightDealUtils = new TitleBarRightDealUtils(activity, 3990, handler, dialog);
        //拨打电话对话框初始化
        twoTextDialog = new TwoTextDialog(activity);
        twoTextDialog.setFirstText(activity.getString(R.string.fund_bdkfdh));
        //确定按钮添加点击事件
        twoTextDialog.setPositiveClick(new CallPhoneClickListener(this));
        //选择对话框初始化
        threeBtnDialog = new ThreeBtnDailog(activity);
        // Each of the three options gets a label from resources and a listener bound to this
        // instance.
        threeBtnDialog.setOneTextClick(activity.getString(R.string.fund_bddh), new ToggleOptionsClickListener(this));
        threeBtnDialog.setTwoTextClick(activity.getString(R.string.fund_zxkf), new SetRightContentClickListener(this));
        threeBtnDialog.setThreeTextClick(activity.getString(R.string.cancle_takephoto), new DismissDialogClickListener(this));
        threeBtnDialog.getWindow().setGravity(Gravity.BOTTOM);
        // -1 is MATCH_PARENT, so the bottom-gravity dialog spans the full window width.
        threeBtnDialog.getWindow().setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
