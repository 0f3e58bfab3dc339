/*
 * Base screen that library activities extend. It installs a custom title bar in the action bar,
 * sets up swipe-back, registers itself with ComApplication, and owns a Handler plus an optional
 * UpdateThread for periodic refreshes. It also runs the gesture lock: onPause and onDestroy raise
 * the application flag for a logged-in user, and onResume then starts LockPatternActivity with
 * request 1202 when a gesture is saved and AuthUtility or flag2 calls for it. onActivityResult
 * handles the login, gesture-creation and gesture-check results, and keeps a count of failed tries
 * in private preferences. finish and onDestroy both cancel pending requests, handler messages and
 * the update thread.
 */
package com.weldeno.commonlib;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.commonlib.model.CacheByteSerializable;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.service.UpdateThread;
import com.weldeno.commonlib.utils.AuthUtility;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.SwipeBackLayout;
import com.weldeno.commonlib.view.SwipeBackSherlockActivity;
import com.weldeno.commonlib.view.weight.JimustockTitleBar;
import com.umeng.analytics.MobclickAgent;

import group.pals.android.lib.ui.lockpattern.LockPatternActivity;
import group.pals.android.lib.ui.lockpattern.StockCacheManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 公用activity
 */
public class BaseActivity extends SwipeBackSherlockActivity {
    /**更新触发接口*/
    protected static final int UPDATE_INDEX = 66666;

    /**全局上下文对象*/
    protected ComApplication application;
    /**上下文对象*/
    public Context mContext;
    /**头像*/
    private Bitmap headicon;
    /**请求数据线程*/
    protected UpdateThread updateThread;
    /**滑动返回*/
    protected SwipeBackLayout mSwipeBackLayout;
    /**有无错误显示,避免一个页面多次toast错误*/
    protected boolean hasShowError;
    /**标题栏*/
    public JimustockTitleBar mTitleBar;

    /**判断是否注册成功*/
    private boolean isRegistSuccessed = false;
    private boolean isNeedCheckGesture = true;
    /**第一次启动app已经创建*/
    private boolean completeCreatFirst = false;
    /**键盘是否显示*/
    public boolean keyboardVisable;
    /**是否群组点击*/
    public boolean hasListclick;
    /**
     * Interval handed to UpdateThread by initUpdateThread(); a subclass may change it before
     * calling that method.
     */
    protected int mDelayTimes = 5000;// 默认5秒更新
    /**是否可以刷新*/
    public boolean canrefrsh = true;
    /**跌颜色*/
    public int downColor;
    /**涨颜色*/
    public int upColor;
    /**点击的帮助颜色*/
    public int helpcolor;
    /**用户名*/
    public String userName;
    /**应用标记,取自application*/
    public boolean flag;
    /**等待状态的dialog*/
    public Dialog loadingDialog;

    /**在线消息处理Handler*/
    public Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before initTitleBar and initBaseData, which read the action bar and the swipe-back
        // layout from the superclass.
        super.onCreate(savedInstanceState);
        initTitleBar();
        initBaseData();
        // 加载本地缓存中的头像
        showLocalIcon1();
    }

    /**
     * The title bar is created even when the window has no action bar, so mTitleBar is never null
     * after onCreate; it just is not shown in that case.
     */
    private void initTitleBar() {
        mTitleBar = new JimustockTitleBar(this);
        mTitleBar.setLeftViewOnClickListener(new BaseBackClickListener(this));
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // 使用自定义view作为标题栏
            actionBar.setCustomView(mTitleBar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));
            // Only the custom view is shown: the home icon and the default title are hidden so the
            // title bar fills the action bar.
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * 初始化数据
     */
    private void initBaseData() {
        // 滑动返回
        mSwipeBackLayout = getSwipeBackLayout();
        // restoreTrackingMode sets the same tracking value again on each resume that shows no lock
        // screen.
        mSwipeBackLayout.setEdgeTrackingEnabled(1);
        float density = getResources().getDisplayMetrics().density;
        // Edge width is 15dp rounded to pixels: at density 2.0, 15*2+0.5 = 30.5, cast to 30px; at
        // density 1.5 it gives 23px.
        mSwipeBackLayout.setEdgeSize((int) (15 * density + 0.5f));

        userName = SPUtility.getString2SP(BaseActivity.this, "username");
        application = (ComApplication) getApplicationContext();
        // Registration lets ComApplication.finishActivities close this screen; onDestroy removes
        // it again.
        application.addActivity(this);
        mContext = this;

        // Created on the thread running onCreate, shared with UpdateThread, and emptied by
        // cancleAll.
        mHandler = new Handler();
    }

    private void showGestureActivity() {
        // The gesture is stored comma-separated (see request 1201 below), so the commas are
        // removed to give one char per node, e.g. "1,2,5" becomes {'1','2','5'}.
        String pattern = SPUtility.getGesture(this).replace(",", "");
        Intent intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null,
                BaseActivity.this, LockPatternActivity.class);
        intent.putExtra(LockPatternActivity.EXTRA_PATTERN, pattern.toCharArray());
        // When showLocalIcon1 loaded an avatar, it is sent as PNG bytes at quality 100 under the
        // "bitmap" extra.
        if (headicon != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            headicon.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            intent.putExtra("bitmap", b);
        }
        intent.putExtra("realName", " " + SPUtility.getString2SP(this, "username"));
        // Passes the count of earlier failed tries that saveRetryCount persisted.
        intent.putExtra("tryCount", getRetryCount());
        intent.putExtra("showForgetAndOtherAccount", true);
        // The outcome comes back through onActivityResult under request 1202.
        startActivityForResult(intent, 1202);
    }

    /**
     * Returns the stored failed-try count, 0 when none was ever saved; saveRetryCount writes the
     * same key.
     */
    public int getRetryCount() {
        SharedPreferences prefs = getSharedPreferences("jimustock", MODE_PRIVATE);
        return prefs.getInt("retry", 0);
    }

    /**
     * 初始化更新线程
     */
    public void initUpdateThread() {
        // Each call creates a new thread and replaces updateThread without stopping the previous
        // one, so stop an existing thread with setThreadIsRun(false) before calling again.
        updateThread = new UpdateThread(mHandler, mDelayTimes, UPDATE_INDEX);
        if (updateThread != null) {
            if (!updateThread.isAlive()) {
                try {
                    updateThread.start();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Same as initUpdateThread() but with an explicit interval instead of mDelayTimes.
     */
    protected void initUpdateThread(int delayTime) {
        updateThread = new UpdateThread(mHandler, delayTime, UPDATE_INDEX);
        if (updateThread != null) {
            if (!updateThread.isAlive()) {
                try {
                    updateThread.start();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 设置线程是否可用
     * @param value true 用，false 禁用
     */
    protected void setThreadIsUpdate(boolean value) {
        if (updateThread != null) {
            // Only forwards the flag; onResume passes true and onPause false, so updates follow
            // the screen's visibility.
            updateThread.setIsVisableTouser(value);
        }
    }

    /**
     * 设置线程是否运行
     *
     * @param value true 运行，false 停止
     */
    protected void setThreadIsRun(boolean value) {
        if (updateThread != null) {
            // Unlike BaseFragment, the thread reference is kept after stopping.
            updateThread.setIsrun(value);
        }
    }

    /**
     * Cancels requests tagged with this activity, drops every pending message and callback on
     * mHandler, then disables and stops the update thread; both finish and onDestroy call it.
     */
    protected void cancleAll(){
        RequestManager.cancelAll(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        setThreadIsUpdate(false);
        setThreadIsRun(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        switch (requestCode) {
            //登录完成
            case 1107:
                // Request 1107 reports login; success is remembered in isRegistSuccessed until a
                // gesture is created.
                if (resultCode == RESULT_OK) {
                    isRegistSuccessed = true;
                }
                break;
            case 1201:// 创建手势密码完成
                if (resultCode == RESULT_OK) {
                    // Clearing the flag stops onResume from asking for the gesture right after it
                    // was set.
                    application.setFlag(false);
                    char[] pattern = intent.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
                    List<String> patternList = new ArrayList<String>();
                    String patternStr = "";
                    // Joins the pattern chars with commas and trims the last one: {'1','2','5'}
                    // gives "1,2,5," then "1,2,5", the format showGestureActivity takes apart.
                    for (int i = 0; i < pattern.length; i++) {
                        patternList.add(String.valueOf(pattern[i]));
                        patternStr += String.valueOf(pattern[i]) + ",";
                    }
                    // 保存手势密码
                    patternStr = patternStr.endsWith(",") ? patternStr.substring(0, patternStr.length() -
                            1) : patternStr;


                    SPUtility
                            .saveGesture(this, patternStr);
                    if (isRegistSuccessed) {
                        isRegistSuccessed = false;
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled creation also clears the flag, so no check follows.
                    application.setFlag(false);
                }
                isNeedCheckGesture = true;
                completeCreatFirst = true;
                break;
            case 1202:// 验证手势密码完成
                if (intent != null) {
                    // Failed tries made in this lock screen session, 0 when the extra is absent.
                    int retryCount = intent.getIntExtra(LockPatternActivity.EXTRA_RETRY_COUNT, 0);
                    switch (resultCode) {
                        case RESULT_OK:// 手势密码正确
                            // Correct gesture: reset stored tries, record the operation time and
                            // clear both flags, so later resumes skip the lock until a flag is
                            // raised again.
                            saveRetryCount(0);
                            AuthUtility.updateOperationTime(this);
                            application.setFlag(false);
                            application.setFlag2(false);
                            break;
                        case RESULT_CANCELED:
                            // Tries add up across cancels: stored 2 plus returned 3 is 5, not
                            // above 5, so 5 is saved; a later cancel returning 1 makes 6 and this
                            // activity finishes without saving.
                            if (getRetryCount() + retryCount > 5) {
                                finish();
                            } else {
                                saveRetryCount(retryCount + getRetryCount());
                            }
                            // flag2 forces the lock on the next onResume even if
                            // AuthUtility.needGesture is false, and every registered activity is
                            // closed.
                            application.setFlag2(true);
                            application.finishActivities();// 关闭所有已记录的页面
                            break;
                        case 2:// 手势密码错误次数过多
                            // Results 2, 3 and 4 all log the user out through sendReloginReceiver;
                            // only 2 also shows the too-many-errors toast.
                            sendReloginReceiver();
                            Toast.makeText(this, getString(R.string.gestures_5error), Toast
                                    .LENGTH_LONG).show();
                            break;
                        case 3:
                            sendReloginReceiver();
                            break;
                        case 4:
                            sendReloginReceiver();
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Removes the stored username and gesture and clears the flag, so onResume no longer finds a
     * user to lock, then broadcasts the relogin action for whatever receiver is registered for it.
     */
    protected void sendReloginReceiver() {
        SPUtility.removeFromSP(this, "username");
        application.setFlag(false);
        SPUtility.clearGesture(this);
        Intent intent1 = new Intent();
        intent1.setAction("com.jimustock");// 发送重新登录广播
        intent1.putExtra("name", "jimustock");
        sendBroadcast(intent1);
    }



    /**
     * apply() writes to disk asynchronously, but getRetryCount sees the new value at once through
     * the same preferences object.
     */
    public void saveRetryCount(int retryCount) {
        SharedPreferences prefs = getSharedPreferences("jimustock", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("retry", retryCount);
        editor.apply();
    }

    private void restoreTrackingMode() {
        // 修改触发触摸手势区域
        mSwipeBackLayout.setEdgeTrackingEnabled(1);
    }

    public boolean isKeyboardVisable() {
        return keyboardVisable;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasListclick = false;
        setThreadIsUpdate(true);
        showLocalIcon1();
        flag = application.isFlag();
        userName = SPUtility.getString2SP(BaseActivity.this, "username");
        // The lock is shown only when a username and a gesture are both stored, the flag is
        // raised, and either AuthUtility.needGesture says it is due or flag2 was set by a
        // cancelled check.
        if (!TextUtils.isEmpty(SPUtility.getString2SP(this,
                "username")) && (flag && !TextUtils.isEmpty(SPUtility.getGesture
                (this)) && (
                AuthUtility.needGesture(this)
                        || application.isFlag2()))) {
            showGestureActivity();// 显示手势密码输入窗口
        } else {
            // Analytics page tracking starts only when no lock screen covers this one.
            restoreTrackingMode();

            // 友盟统计
            MobclickAgent.onPageStart("MainScreen");
            MobclickAgent.onResume(this);
        }
    }

    /**
     * 提示错误信息
     * @param responseError 错误数据类型
     */
    protected void showError(Object responseError) {
        // A non-ResponseError argument throws ClassCastException; null is ignored.
        ResponseError error = (ResponseError) responseError;
        // At most one error toast per activity instance, since nothing here resets hasShowError,
        // and none while finishing.
        if (error != null && !hasShowError && !isFinishing()) {
            ToastUtils.showError(this, error);
            hasShowError = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        setThreadIsUpdate(false);
        // Raising the flag for a logged-in user makes the next onResume of any BaseActivity
        // consider the lock.
        AuthUtility.updateOperationTime(this);
        if (!TextUtils.isEmpty(userName)) {
            application.setFlag(true);
        }
        MobclickAgent.onPageEnd("MainScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        cancleAll();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Same bookkeeping as onPause, so a destroyed screen also leaves the lock armed.
        cancleAll();
        AuthUtility.updateOperationTime(this);
        if (!TextUtils.isEmpty(userName)) {
            application.setFlag(true);
        }
        super.onDestroy();
        // Unregistered after super.onDestroy; finishActivities may already have cleared the list.
        application.removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 关闭当前界面
        finish();
    }

    /**
     * 从本地缓存获取头像
     */
    public void showLocalIcon1() {
        // Reads the avatar bytes cached under "usericon.txt"; headicon keeps its old value when
        // the cache or its data is null, and becomes null if the bytes do not decode.
        CacheByteSerializable cs = (CacheByteSerializable) StockCacheManager
                .readObject(this, "usericon.txt");
        if (null != cs && null != cs.data) {
            headicon = BitmapFactory.decodeByteArray(cs.data, 0,
                    cs.data.length);
            if (headicon != null) {
            }
        }
    }

    /**
     * Measures with UNSPECIFIED specs so the natural height is known even before layout; returns 0
     * when there is no title bar.
     */
    public int getTitlBarHeight() {
        int titlBarHeight = 0;

        if (mTitleBar != null) {
            mTitleBar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                    .UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                    .UNSPECIFIED));
            titlBarHeight = mTitleBar.getMeasuredHeight();
        }

        return titlBarHeight;
    }

}
