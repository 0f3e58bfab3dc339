/*
 * Runs the launch screen: it prepares the environment, logs in again when a token is stored,
 * checks for an app update, and opens the main screen once the required steps are done. Start work
 * runs from a runnable posted in onCreate and from helper threads that receive this activity.
 * Network answers arrive in onSuccess and Failure, which branch on the request type code given to
 * each call. Four shared flags decide entry; tryEnterMain and both login callbacks test them, so
 * the main screen opens from whichever call finds the last condition met. The class also handles
 * lock-pattern results and a persisted retry total.
 */
package com.weldeno.jimustock.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldeno.commonlib.localdb.InformationDao;
import com.weldeno.commonlib.localdb.StockNameDao;
import com.weldeno.commonlib.model.CacheByteSerializable;
import com.weldeno.commonlib.model.Model;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.UpdateInfo;
import com.weldeno.commonlib.utils.CookieUtility;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.FileUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.autoupdate.VersionUpdate;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.RegisterResponseModel;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.orhanobut.logger.LoggerOrhanobut;
import com.umeng.analytics.MobclickAgent;

import group.pals.android.lib.ui.lockpattern.LockPatternActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppStartActivity extends Activity implements JMSNetworkCallBack {
    /**
     * Data URI the app was launched with, kept so enterMainActivity can pass it on to the main
     * screen.
     */
    private Uri launchUri;


    /**
     * isTokenLogin records that a token login was sent, isTokenLoginDone that its answer arrived,
     * and isReadyToEnter that tryEnterMain has run; isInitialized must be true before any route
     * opens the main screen.
     */
    boolean isInitialized = false;
    boolean isTokenLoginDone = false;
    boolean isReadyToEnter = false;
    boolean isTokenLogin = false;


    private VersionUpdate versionUpdate;

    private Handler handler;



    private boolean isGestureSetDone = false;

    String dbInitKey = "DB_6_INIT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.JMSThemeDefault);
        // The hide-navigation flag exists only from API level 14, hence the version check.
        if (Build.VERSION.SDK_INT >= 14) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_appstart);
        // The handler is bound to the main thread, so the posted runnable runs only after onCreate
        // returns. The finish override removes it if it is still pending.
        handler = new Handler();
        handler.post(new AppStartRunnable(this));
    }

    final void setupEnvironment() {
        // On a signature mismatch, exitApp ends the process, so the rest of setup does not run.
        if (!DeviceUtil.isCorrectSignature(this)) {
            exitApp();
        }
        if (getIntent() != null && getIntent().getData() != null) {
            launchUri = getIntent().getData();
        }
        CookieUtility.getInstance().clearCookie(this);
        String stockDbDir = "data/data/" + getPackageName() + "/databases";
        FileUtility.isFolderExists(stockDbDir);
        stockNameFile = new File("data/data/" + getPackageName() + "/databases/StockName_info");
        stockNameDao = StockNameDao.getInstance();
        versionUpdate = new VersionUpdate(this);

    }


    /**
     * A token login is sent only when both username and token are stored. If just one of them is
     * stored, the leftover user data is wiped. The wait thread starts in every case and is given
     * the start time.
     */
    final void checkLogin() {
        long splaceTime = System.currentTimeMillis();
        String userName = SPUtility.getString2SP(this, "username");
        String token = SPUtility.getString2SP(this, "token");
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(token)) {
            isTokenLogin = true;
            AccountNetWork accountNetWork = new AccountNetWork(getApplicationContext());
            accountNetWork.tokenLogin(1307, userName, token, this);

        } else {
            isTokenLogin = false;
            if(!TextUtils.isEmpty(userName) || !TextUtils.isEmpty(token)){
                clearUserData();
            }
        }
        AppStartWaitThread waitThread = new AppStartWaitThread(this, splaceTime);
        waitThread.start();
    }

    /**
     * Removes stored user state: user preferences, both portfolio cache entries, the last update
     * time, and the user icon cache, which is overwritten with an empty holder. It also calls
     * deleteColumn for "custom" in the information store.
     */
    private void clearUserData(){
        SPUtility.clearUserSP(this);
        StockCacheManager.getInstance().removeCache(this, "portfolio.txt");
        StockCacheManager.getInstance().deletePortfolioObject(this, "portfolio.txt");
        SPUtility.removeFromSP(this, "updateTime");
        StockCacheManager.saveObject(this, new CacheByteSerializable(), "usericon.txt");
        InformationDao.getInstance().deleteColumn("custom");

    }


    final void startUpdateCheck() {
        requestUpdateInfo();

    }


    /**
     * Sends update request 1317; the answer comes back through onSuccess or Failure under that
     * code.
     */
    private void requestUpdateInfo() {
        AccountNetWork accountNetWork = new AccountNetWork(this);
        accountNetWork.getUpDateInfo(1317, this);

    }

    /**
     * Records readiness, then enters only if initialization is done and, when a token login was
     * sent, its answer has also arrived. Otherwise a login callback enters later, because those
     * callbacks also check isReadyToEnter.
     */
    final void tryEnterMain() {
        isReadyToEnter = true;

        if (isTokenLogin && isTokenLoginDone && isInitialized) {
            enterMainActivity();
        } else if (!isTokenLogin && isInitialized) {
            enterMainActivity();
        }
    }


    /**
     * Finishing right after the start keeps the launch screen off the back stack.
     */
    final void enterMainActivity() {
        Intent intent = new Intent(AppStartActivity.this, MainActivity.class);
        if (launchUri != null) {
            intent.setData(launchUri);
        }


        startActivity(intent);

        finish();
    }




    final void startVersionCheck() {
        AppStartInitThread initThread=new AppStartInitThread(this);
        initThread.start();
    }




    public int getRetryCount() {
        SharedPreferences sp = getSharedPreferences("jimustock", MODE_PRIVATE);
        return sp.getInt("retry", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the update component reports downloading status 2 on return to this screen, entry
        // is tried again.
        if (versionUpdate != null && versionUpdate.getDownloadingStatus() == 2) {
            tryEnterMain();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1101:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, getString(R.string.sucess), Toast.LENGTH_LONG).show();
                }
                break;
            case 1107:
                if (resultCode == RESULT_OK) {
                    isGestureSetDone = true;
                    Toast.makeText(this, getString(R.string.sucess), Toast.LENGTH_LONG).show();

                }
                break;
            case 1201:
                if (resultCode == RESULT_OK) {

                    // The returned pattern is joined with commas and saved as the gesture: cells
                    // '1', '5', '9' become "1,5,9" once the trailing comma is cut.
                    char[] pattern = data.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
                    List<String> temp = new ArrayList<String>();
                    String normalPwd = "";
                    for (int i = 0; i < pattern.length; i++) {
                        temp.add(String.valueOf(pattern[i]));
                        normalPwd += String.valueOf(pattern[i]) + ",";
                    }
                    if (normalPwd.endsWith(",")) {
                        normalPwd = normalPwd.substring(0, normalPwd.length() - 1);
                    }
                    com.weldeno.commonlib.utils.SPUtility.saveGesture(this, normalPwd);
                    if (isGestureSetDone) {
                        isGestureSetDone = false;


                    }

                } else if (resultCode == RESULT_CANCELED) {

                    finish();
                }
                break;
            case 1202:

                if (data != null) {
                    int retryCount = data.getIntExtra(LockPatternActivity.EXTRA_RETRY_COUNT, 0);

                    switch (resultCode) {
                        case RESULT_OK:
                            // A correct pattern resets the stored retry total to 0.
                            saveRetryCount(0);
                            Toast.makeText(this, getString(R.string.sucess), Toast.LENGTH_LONG).show();
                            break;
                        case RESULT_CANCELED:
                            // The stored total and this round's count are summed. For example, 3
                            // stored plus 2 gives 5, which is saved; 4 plus 2 gives 6, which is
                            // over 5, so the screen finishes without saving. exitApp runs after
                            // either branch.
                            if (getRetryCount() + retryCount > 5) {// 需要判断错误次数
                                finish();
                            } else {
                                saveRetryCount(getRetryCount() + retryCount);
                            }
                            exitApp();
                            break;
                        case 2:// 连续错误5次以上的处理
                            finish();

                            Toast.makeText(this, getString(R.string.signature_5fail), Toast.LENGTH_LONG).show();
                            break;
                        case 3:
                        case 4:
                            finish();
                            break;

                        default:
                            break;
                    }
                }

                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the retry total asynchronously with apply, under the same preference file and key
     * that getRetryCount reads.
     */
    public void saveRetryCount(int count) {
        SharedPreferences sp = getSharedPreferences("jimustock", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("retry", count);
        editor.apply();
    }


    File stockNameFile;
    StockNameDao stockNameDao;
    @Override
    public void onSuccess(int requestType, Object object) {
        // For the token login answer, the JSON body, if present, is parsed and saved as login
        // data. The user-info thread starts whether or not parsing produced a model.
        if (requestType == 1307) {

            String loginString = (String) object;
            if (loginString != null) {

                RegisterResponseModel loginModel = new Gson().fromJson(loginString, RegisterResponseModel.class);
                if (loginModel != null) {
                    SPUtility.saveLoginResponseSP(this, loginModel);
                }

            }
            AppStartUserInfoThread thread=new AppStartUserInfoThread(this);
            thread.start();
            // An earlier tryEnterMain call could not enter while the login was pending, so entry
            // happens here. isTokenLoginDone is set afterwards so that any later tryEnterMain call
            // can enter.
            if(isInitialized && isReadyToEnter ){
                enterMainActivity();
            }

            isTokenLoginDone = true;

        } else if (requestType == 1317) {
            // The update info is stored app-wide even when null. Entry is tried at once when there
            // is no info or checkApi returns false; otherwise entry is left to the dialog listener
            // or onResume.
            UpdateInfo updateInfo = (UpdateInfo) object;
            JimuStockApp.setUpdateInfo(updateInfo);
            if (updateInfo != null) {
                versionUpdate.setDialogButtonListener(new AppStartUpdateDialogListener(this));
                if (!versionUpdate.checkApi(updateInfo)) {
                    tryEnterMain();
                }
            } else {
                tryEnterMain();
            }

        } else if(requestType == 2000){
            Model model = (Model) object;
            StockSyncThread syncThread=new StockSyncThread(this,model);
            syncThread.start();

        }
    }

    @Override
    public void Failure(int responseCode, Object responseObject) {
        // A failed token login wipes user data and clears isTokenLogin, so tryEnterMain then needs
        // only initialization. The error, if any, is shown as a toast.
        if (responseCode == 1307) {
            clearUserData();
            isTokenLogin = false;
            if(isInitialized && isReadyToEnter ){
                enterMainActivity();
            }

            isTokenLoginDone = true;
            ResponseError error = (ResponseError) responseObject;
            if(error != null){
                ToastUtils.showError(this,error);
            }
        } else if (responseCode == 1317) {
            // A failed update check does not hold up start-up.
            tryEnterMain();
        } else {
            LoggerOrhanobut.d("fale",getString(R.string.fail));
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitApp();
    }

    /**
     * Finishes, tells the analytics library the process is being killed, then stops the process
     * with exit status 1, so nothing after this call runs.
     */
    final void exitApp(){
        finish();
        // 友盟统计的kill
        MobclickAgent.onKillProcess(this);
        System.exit(1);
    }

    @Override
    public void finish() {
        // Drops every pending callback on the handler, so the posted start runnable cannot run
        // once the screen is closing.
        handler.removeCallbacksAndMessages(null);
        super.finish();
    }
}
