/*
 * The public constructors inflate the share layout and send every button to this one onClick. The
 * protected constructor, used with another layout, only stores title, text and url, sets the size,
 * focus and dismiss listener, and wires no buttons. Each click dismisses the window first, and
 * onDismiss then resets the window alpha to 1.
 */
package com.weldeno.jimustock.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.umeng.socialize.UMShareAPI;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.BasePopupWindow;
import com.weldeno.jimustock.R;

/**
 * The share sheet at the bottom of the screen: Weibo, WeChat, Moments, QQ and QZone share the
 * title, text and link through the share service; "copy link" puts the link on the clipboard.
 * While it shows, the screen behind is dimmed.
 */
public class SharePopupWindow extends BasePopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * TARGETS and PLATFORMS are parallel arrays. For example, share_qq at index 3 goes to "QQ" at
     * index 3, so a new platform needs an entry at the same index in both.
     */
    private static final int[] TARGETS = {R.id.share_sina, R.id.share_weixin, R.id.share_pengyouquan, R.id.share_qq, R.id.share_qzon};
    private static final String[] PLATFORMS = {"SINA", "WEIXIN", "WEIXIN_CIRCLE", "QQ", "QZONE"};

    protected final Activity activity;
    private final String title;
    private final String text;
    private final String url;

    /** Shares the app itself. */
    public SharePopupWindow(Activity activity) {
        this(activity, activity.getString(R.string.app_name), activity.getString(R.string.app_name), "https://stock.example");
    }

    public SharePopupWindow(Activity activity, String title, String text, String url) {
        this(activity, R.layout.sharelayout, title, text, url);
        for (int id : TARGETS) {
            getContentView().findViewById(id).setOnClickListener(this);
        }
        getContentView().findViewById(R.id.share_copy).setOnClickListener(this);
        getContentView().findViewById(R.id.share_cancle).setOnClickListener(this);
    }

    /**
     * No button listeners are attached here, so a subclass layout does not need the share ids,
     * which would otherwise be looked up and clicked-wired.
     */
    protected SharePopupWindow(Activity activity, int layout, String title, String text, String url) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.url = url;
        setContentView(LayoutInflater.from(activity).inflate(layout, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOnDismissListener(this);
    }

    /** Dims the screen behind to this alpha (1 undims it). */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first covers every button, including cancel, which has no other handling. A
        // view that matches no target, such as cancel, falls through the loop below and does
        // nothing more.
        dismiss();
        if (v.getId() == R.id.share_copy) {
            DeviceUtil.copyClipboard(activity, title, url);
            ToastUtils.showShort(activity, R.drawable.toast_symbol_ok, activity.getString(R.string.copy_link));
            return;
        }
        for (int i = 0; i < TARGETS.length; i++) {
            if (v.getId() == TARGETS[i]) {
                UMShareAPI.get(activity).share(activity, PLATFORMS[i], title, text, url);
            }
        }
    }
}
