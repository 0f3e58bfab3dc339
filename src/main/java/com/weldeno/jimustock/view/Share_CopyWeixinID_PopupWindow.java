/*
 * Reuses the protected SharePopupWindow constructor with its own layout and a null title, text and
 * url, so none of the share buttons are wired. Only the copy and close views get listeners, and
 * both end in dismiss, which resets the background alpha through the inherited onDismiss.
 */
package com.weldeno.jimustock.view;

import android.app.Activity;
import android.view.View;

import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;

/**
 * The sheet that shows the app's WeChat account and copies its id to the clipboard.
 */
public class Share_CopyWeixinID_PopupWindow extends SharePopupWindow {

    public Share_CopyWeixinID_PopupWindow(final Activity activity) {
        super(activity, R.layout.copy_weixinid_layout, null, null, null);
        getContentView().findViewById(R.id.copyweixin_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard label is the fixed "weixin", and the copied text comes from the
                // weixin_id string resource, not from the null fields passed to the parent.
                DeviceUtil.copyClipboard(activity, "weixin", activity.getString(R.string.weixin_id));
                ToastUtils.showShort(activity, R.drawable.toast_symbol_ok, activity.getString(R.string.copyweixinId));
                dismiss();
            }
        });
        getContentView().findViewById(R.id.copyweixin_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
