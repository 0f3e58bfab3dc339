/*
 * Shows the About screen with the version name, an update-check result and share and contact
 * actions. onCreate binds views and sets up versionUpdate in initVersionInfo before the first
 * check starts. toCheck either reuses the cached updateInfo or sends request 1317, whose reply is
 * stored in the field and in JimuStockApp before showCheckResult displays it. isManualCheck, reset
 * by each toCheck call, decides whether a result also shows a toast or starts the update flow.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.UpdateInfo;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.autoupdate.VersionUpdate;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.view.SharePopupWindow;
import com.weldeno.jimustock.view.Share_CopyWeixinID_PopupWindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.update.UmengUpdateAgent;

/**
 * 关于我们
 * 
 */
public class AboutActivity extends BaseActivity implements
        JMSNetworkCallBack {
    @Bind(R.id.about_checkresult)
    TextView about_checkresult;
    @Bind(R.id.about_versionname)
    TextView about_versionname;
    @Bind(R.id.about_root)
    View about_root;
    private SharePopupWindow sharePopup;
    private Share_CopyWeixinID_PopupWindow copyWeixinPopup;
    /**
     * Set by each toCheck call; true makes results also show a toast or start
     * versionUpdate.checkApi.
     */
    private boolean isManualCheck;

    private VersionUpdate versionUpdate;
    /**
     * Cached reply to request 1317; once set, later checks reuse it without another request.
     */
    private UpdateInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_layout);
        ButterKnife.bind(this);
        initTitle();
        initVersionInfo();
        toCheck(false,false);
        initSharePopup();
    }

    private void initVersionInfo(){
        String version= CommonUtility.getVersionName(this);
        // An empty name is shown as is; otherwise the version label string is appended to it.
        if (TextUtils.isEmpty(version)){
            about_versionname.setText(version);
        }else
            about_versionname.setText(version + getString(R.string.version));
        versionUpdate=new VersionUpdate(this);
    }

    public void initTitle() {
        mTitleBar.setCenterTitleView(getString(R.string.about_us));
        mTitleBar.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The isWhiteStyle preference picks the close icon that matches the title bar style.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
        } else {
            mTitleBar.setLogoHeadView(R.drawable.acctount_close);
        }
    }

    @OnClick(R.id.about_checkup)
    void checkupdate(){
        toCheck(true, false);
    }

    private void initSharePopup(){
        sharePopup=new SharePopupWindow(this);
        sharePopup.setAnimationStyle(R.style.bottompopup_animation);
    }

    @OnClick(R.id.about_share)
    void selectShareMethod(){
        // Showing is skipped while the popup is already open; the window behind is dimmed to 0.6
        // alpha.
        if (sharePopup!=null&&!sharePopup.isShowing()){
            sharePopup.showAtLocation(about_root, Gravity.BOTTOM, 0, 0);
            sharePopup.backgroundAlpha(0.6f);
        }
    }

    private void requestUpdateInfo(){
        new AccountNetWork(this).getUpDateInfo(1317, this);
    }

    public void toCheck(boolean ischeck,boolean isCheckWithUM){
        isManualCheck=ischeck;
        // The default path uses the app's own update API. The other path asks the Umeng update
        // agent with auto popup off, sending results to AboutUpdateListener along with the manual
        // flag.
        if (!isCheckWithUM){
            if (updateInfo!=null){
                showCheckResult();
            }else {
                requestUpdateInfo();
            }
        }else {
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.setUpdateListener(new AboutUpdateListener(this, ischeck));
            UmengUpdateAgent.forceUpdate(AboutActivity.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI so that share flows started from the popup get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.share_weibo_message)
    void openWeibo(){
        CommonUtility.openLink(this, "http://weibo.com/u/1000000000");
    }

    @OnClick(R.id.share_web_message)
    void openweb(){
        CommonUtility.openLink(this, "https://stock.example");
    }

    @OnClick(R.id.share_weixin_message)
    void copyWeixin(){
        // The popup is built on first use and reused afterwards.
        if (copyWeixinPopup==null){
            copyWeixinPopup=new Share_CopyWeixinID_PopupWindow(this);
        }
        copyWeixinPopup.setAnimationStyle(R.style.bottompopup_animation);
        copyWeixinPopup.showAtLocation(about_root,Gravity.BOTTOM, 0, 0);
        copyWeixinPopup.backgroundAlpha(0.6f);
    }

    private void showCheckResult(){
        if (updateInfo!=null){
            // Status 0 is shown as no new version. Any other status shows the server's
            // AndroidCurrentVersion and, on a manual check, hands the info to checkApi.
            if (versionUpdate.getUpdateStatus(updateInfo)==0){
                about_checkresult.setText(getString(R.string.no_newversion));
                if (isManualCheck){
                    ToastUtils.showShortToastInCenter(getString(R.string.no_newversion), this);
                }
            }else {
                about_checkresult.setText(updateInfo.AndroidCurrentVersion);
                if (isManualCheck){
                    versionUpdate.checkApi(updateInfo);
                }
            }
        }else {
            // Without update info, the screen also reports no new version.
            about_checkresult.setText(getString(R.string.no_newversion));
            if (isManualCheck){
                ToastUtils.showShortToastInCenter(getString(R.string.no_newversion), this);
            }
        }
    }

    @Override
    public void onSuccess(int id, Object obj) {
        if (id== 1317){
            updateInfo=(UpdateInfo)obj;
            // The reply is also stored app-wide through JimuStockApp.
            JimuStockApp.setUpdateInfo(updateInfo);
            showCheckResult();
        }
    }

    @Override
    public void Failure(int id, Object obj) {
        // Only request 1317 is handled. The server message is toasted only for a manual check, and
        // the label falls back to no new version either way.
        if (id==1317){
            ResponseError error=(ResponseError)obj;
            if (isManualCheck&&error!=null){
                ToastUtils.showShortToastInCenter(error.message,this);
            }
            about_checkresult.setText(getString(R.string.no_newversion));
        }
    }
}
