/*
 * Shows a full-width drop-down popup that lists the given titles as tappable rows below an anchor
 * view. The constructor inflates one row per title into a vertical container and colors the first
 * row's text. Each row gets a HeaderMenuItemClickListener holding this popup, all the titles, its
 * own title, the callback and the activity. showPopupWindow toggles the popup, and closing it by
 * any route restores the activity window's opacity through DismissBackgroundListener.
 */
package com.weldeno.commonlib.view.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.interfaces.HeaderPopupWindowCallBack;
import com.weldeno.commonlib.utils.SPUtility;

public class HeaderMenuPopupWindow extends PopupWindow {
    LinearLayout container;
    Activity activity;
    int defaultTextColor;
    View lineView;

    public HeaderMenuPopupWindow(final Activity activity, String[] titleArr, final HeaderPopupWindowCallBack clickListener) {

        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        // Counts rows so that only the first one (i == 0) gets the C11 text color.
        int i = 0;
        if (SPUtility.getBoolean2SP(activity, "isWhiteStyle")) {
            defaultTextColor = activity.getResources().getColor(R.color.C4);
        } else {
            defaultTextColor = activity.getResources().getColor(R.color.C1);
        }

        for (final String title : titleArr) {
            final View optionDialogView = inflater.inflate(R.layout.view_header_menu, null);
            TextView dialogText = (TextView) optionDialogView.findViewById(R.id.tv_option);
            // Overwritten on every pass, so after the loop it holds the last row's divider.
            // titleArr must hold at least one title, or lineView is still null when it is hidden
            // below.
            lineView = optionDialogView.findViewById(R.id.line);
            if (i == 0) {
                dialogText.setTextColor(activity.getResources().getColor(R.color.C11));
            }
            i++;
            dialogText.setText(title);
            optionDialogView.setOnClickListener(new HeaderMenuItemClickListener(this, titleArr, title, clickListener, activity));

            container.addView(optionDialogView);

        }
        // Hiding only the last divider keeps separators between rows but leaves none under the
        // final row.
        lineView.setVisibility(View.GONE);
        activity.getWindowManager().getDefaultDisplay().getHeight();
        activity.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(container);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);
        // 关闭时恢复背景透明度
        this.setOnDismissListener(new DismissBackgroundListener());
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // The x offset is half the anchor's declared layout width, e.g. 200 px gives 100. A
            // MATCH_PARENT or WRAP_CONTENT width is negative and gives 0 or -1 by integer
            // division; the popup sits 18 px below the anchor.
            this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 18);
        } else {
            HeaderMenuPopupWindow.this.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, and FLAG_DIM_BEHIND is added on every
        // call, including the 1f restore.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Runs on every dismissal, whether from the toggle, an outside touch or the back key, and sets
     * the window back to full opacity.
     */
    class DismissBackgroundListener implements OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
