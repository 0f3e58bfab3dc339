/*
 * Shows two kinds of toast. showShort, showLong and showError fill a shared custom layout with an
 * icon and a message, restyled by getShowDawableId from the isWhiteStyle preference before each
 * show. The other helpers use plain text toasts: shortToast(String) and showToast reuse toast1 so
 * new text replaces the shown text, while the rest build a new Toast on every call.
 */
package com.weldeno.commonlib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.model.ResponseError;

/**
 * Shares one custom-view toast, its view, icon and text across all showShort, showLong and
 * showError calls. The first call builds them with the application context; each call sets its own duration.
 */
public class ToastUtils {

    /**
     * Created by whichever custom-view method runs first and then kept; built from the application
     * context, so it holds no activity.
     */
    public static Toast toast;
    /**
     * Inflated toast_layout; once non-null, toast, iv_icon and tv_message have been set as well.
     */
    public static View toastView;

    /**
     * Children of toastView, looked up once at creation and null before it.
     */
    public static ImageView iv_icon;
    public static TextView tv_message;

    /**
     * Not instantiable; every member is static.
     */
    private ToastUtils() {
    }

    /**
     * toast 提示框
     *
     * @param context 上下文
     * @param iconResId 抬头的dawable的ID
     * @param msgResId 提示的message的ID
     */
    public static void showShort(Context context,int iconResId, int msgResId) {
        // A resource id of 0 or below counts as no message and the call returns without showing
        // anything.
        if (context == null||msgResId<=0)
            return;

        // Gravity and view are set only when this call creates the shared toast. Later calls
        // reuse them, and the duration is set again on every call.
        if(toastView==null){
            toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_layout, null);
            iv_icon = (ImageView) toastView.findViewById(R.id.toast_icon);
            tv_message = (TextView) toastView.findViewById(R.id.toast_message);
            toast = new Toast(context.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
        }

        // Runs after the view exists, so even the first toast gets the background, text colour and
        // icon variant of the current style.
        iv_icon.setImageResource(getShowDawableId(context, iconResId));
        // The id is resolved through the caller's context.
        tv_message.setText(context.getResources().getText(msgResId));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * toast 提示框
     * @param context 上下文
     * @param iconResId 抬头的dawable的ID
     * @param message 提示的message
     */
    public static void showShort(Context context,int iconResId, String message) {
        // A null or empty message shows nothing.
        if (context == null||TextUtils.isEmpty(message))
            return;

        if(toastView==null){
            toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_layout, null);
            iv_icon = (ImageView) toastView.findViewById(R.id.toast_icon);
            tv_message = (TextView) toastView.findViewById(R.id.toast_message);
            toast = new Toast(context.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
        }

        iv_icon.setImageResource(getShowDawableId(context, iconResId));
        tv_message.setText(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * toast 提示框
     * @param context 上下文
     * @param iconResId 抬头的dawable的ID
     * @param msgResId 提示的message的ID
     */
    public static void showLong(Context context,int iconResId, int msgResId) {

        // Same checks and shared view as the resource-id showShort, but shown with LENGTH_LONG.
        if (context == null||msgResId<=0)
            return;

        if(toastView==null){
            toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_layout, null);
            iv_icon = (ImageView) toastView.findViewById(R.id.toast_icon);
            tv_message = (TextView) toastView.findViewById(R.id.toast_message);
            toast = new Toast(context.getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
        }

        iv_icon.setImageResource(getShowDawableId(context, iconResId));
        tv_message.setText(context.getResources().getText(msgResId));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * toast 提示框
     * @param context 上下文
     * @param iconResId 抬头的dawable的ID
     * @param message 提示的message的string
     */
    public static void showLong(Context context,int iconResId, String message) {

        // Same checks as the string showShort, but shown with LENGTH_LONG.
        if (context == null||TextUtils.isEmpty(message))
            return;

        if(toastView==null){
            toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_layout, null);
            iv_icon = (ImageView) toastView.findViewById(R.id.toast_icon);
            tv_message = (TextView) toastView.findViewById(R.id.toast_message);
            toast = new Toast(context.getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
        }

        iv_icon.setImageResource(getShowDawableId(context, iconResId));
        tv_message.setText(message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * toast 提示框
     *
     * @param context 上下文
     * @param iconResId 抬头的dawable的ID
     * @param errors 提示的ResponseError
     */
    public static void showError(Context context,int iconResId,ResponseError errors) {
        // Needs both errors and a non-empty errors.message; otherwise nothing is shown.
        if (context == null||errors==null||TextUtils.isEmpty(errors.message))
            return;

        if(toastView==null){
            toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_layout, null);
            iv_icon = (ImageView) toastView.findViewById(R.id.toast_icon);
            tv_message = (TextView) toastView.findViewById(R.id.toast_message);
            toast = new Toast(context.getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
        }

        // Here the caller picks the icon; the next overload always uses the cancel icon.
        iv_icon.setImageResource(getShowDawableId(context, iconResId));
        tv_message.setText(errors.message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }


    /**
     * toast 提示框
     * @param context 上下文
     * @param errors 提示的message的ResponseError
     */
    public static void showError(Context context,ResponseError errors) {

        if (context == null||errors==null||TextUtils.isEmpty(errors.message))
            return;

        if(toastView==null){
            toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_layout, null);
            iv_icon = (ImageView) toastView.findViewById(R.id.toast_icon);
            tv_message = (TextView) toastView.findViewById(R.id.toast_message);
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
        }

        // The icon is fixed to toast_symbol_cancle, which white style swaps for its white version.
        iv_icon.setImageResource(getShowDawableId(context, R.drawable.toast_symbol_cancle));
        tv_message.setText(errors.message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }


    /**
     * Text-only toast from Toast.makeText, separate from toast and shared by shortToast(String)
     * and showToast; it keeps the context of whichever call created it.
     */
    public static Toast toast1;
    public static void shortToast(String msg,Context ctx){
        // Reusing the instance lets a new message replace one still on screen instead of queuing
        // behind it; the duration stays LENGTH_SHORT from creation.
        if(toast1 == null){
            toast1 = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        }else{
            toast1.setText(msg);
        }
        toast1.show();
    }

    /**
     * These three make a new toast each call, so quick repeats queue and show one after another.
     */
    public static void shortToast(int resId,Context ctx){
        Toast.makeText(ctx, resId, Toast.LENGTH_SHORT).show();
    }
    public static void longToast(String msg,Context ctx){
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }
    public static void longToast(int resId,Context ctx){
        Toast.makeText(ctx, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * These position helpers pass the gravity on to toast() with zero x and y offsets.
     */
    public static void showLongToastInTop(String msg,Context ctx){
        showLongToast(msg,Gravity.TOP,ctx);
    }
    public static void showLongToastInCenter(String msg,Context ctx){
        showLongToast(msg,Gravity.CENTER,ctx);
    }
    public static void showShortToastInCenter(String msg,Context ctx){
        showshortToast(msg, Gravity.CENTER, ctx);
    }

    /***
     * 显示时间较长的toast
     * @param msg
     * @param gravity 显示的位置
     * @param ctx
     */
    public static void showLongToast(String msg,int gravity,Context ctx){
        toast(msg,gravity,Toast.LENGTH_LONG,ctx);
    }

    /**
     * 显示时间较短的toast
     * @param msg
     * @param gravity 显示的位置
     * @param ctx
     */
    public static void showshortToast(String msg,int gravity,Context ctx){
        toast(msg, gravity, Toast.LENGTH_SHORT, ctx);
    }

    /**
     * The local variable hides the static field toast, which this method leaves alone.
     */
    public static void toast(String msg,int gravity,int duration ,Context ctx){
        Toast toast = Toast.makeText(ctx, msg, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * Returns the icon id to show and, if toastView exists, restyles it. With the isWhiteStyle
     * preference true it sets the white background and colour C4 and maps toast_symbol_ok, _cancle
     * and _warn to their _white ids, so toast_symbol_warn becomes toast_symbol_warn_white;
     * otherwise it sets the black background and colour C1. Other ids, and all ids in the dark
     * style, pass through unchanged.
     */
    public static int getShowDawableId(Context mContext ,int iconResId) {
        if(SPUtility.getBoolean2SP(mContext,"isWhiteStyle")){
            if(toastView!=null){
                toastView.setBackgroundResource(R.drawable.toast_bg_white);
                tv_message.setTextColor(mContext.getResources().getColor(R.color.C4));
            }

            if(iconResId==R.drawable.toast_symbol_ok){
                iconResId = R.drawable.toast_symbol_ok_white;
            }else if(iconResId==R.drawable.toast_symbol_cancle){
                iconResId = R.drawable.toast_symbol_cancle_white;
            }else if(iconResId==R.drawable.toast_symbol_warn){
                iconResId = R.drawable.toast_symbol_warn_white;
            }
        }else {
            if(toastView!=null){
                toastView.setBackgroundResource(R.drawable.toast_bg_black);
                tv_message.setTextColor(mContext.getResources().getColor(R.color.C1));
            }
        }
        return iconResId;
    }

    /**
     * Shares toast1 with shortToast(String), so both update the same on-screen toast and keep its
     * first context.
     */
    public static void showToast(Context mContext, String msg) {
        // toast may hold a custom-view Toast, on which setText fails; use the text-only toast1
        if(toast1!=null){
            toast1.setText(msg);
        }else{
            toast1 = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        }
        toast1.show();
    }
}
