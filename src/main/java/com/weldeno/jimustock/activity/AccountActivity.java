/*
 * Shows the account screen and switches it between a logged-out and a logged-in layout. onResume
 * recreates the screen if the saved theme flag has changed, then checks the login state. When
 * logged in, it shows the name from preferences, starts the refresh spinner and asks
 * AccountNetWork for user info and the head-icon update time. Results come back through onSuccess
 * or Failure, keyed by the request code passed at call time, and every callback ends the spinner.
 * The icon is drawn from a cached byte file when the server time matches the stored one; otherwise
 * it is downloaded and then cached along with the new time.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.commonlib.model.CacheByteSerializable;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.utils.AuthUtility;
import com.weldeno.commonlib.utils.CommonCacheManager;
import com.weldeno.commonlib.utils.CookieUtility;
import com.weldeno.commonlib.utils.DensityUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.weldeno.jimustock.view.weight.CircleImageView;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class AccountActivity extends BaseActivity implements JMSNetworkCallBack, OnRefreshListener {

    /**
     * Filled by ButterKnife.bind in onCreate and cleared by the binder's unbind. They are null
     * until setContentView and bind have run.
     */
    @Bind(R.id.account_pullrefresh)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.account_username)
    TextView tv_name;
    @Bind(R.id.account_nologin_title)
    TextView tv_nologintitle;
    @Bind(R.id.account_usericon)
    CircleImageView iv_headicon;
    @Bind(R.id.account_top_layout)
    RelativeLayout topLayout;
    @Bind(R.id.account_transfer)
    RelativeLayout accountTransfer;
    @Bind(R.id.account_accountset)
    RelativeLayout accountSet;
    @Bind(R.id.login_button_layout)
    LinearLayout loginLayout;
    @Bind(R.id.account_recommed)
    RelativeLayout account_recommed;

    /**
     * Holds the server time from the last update-time callback, so the 1309 download callback can
     * store it with the new icon.
     */
    private String headUpdateTime;// 用来记录更新时间
    private AccountNetWork accountNetWork;
    /**
     * Holds the last bitmap decoded from the icon cache, either by the 1308 branch or by
     * showLocalIcon.
     */
    private Bitmap headBitmap;// 用来记录头像

    /**
     * Read once in onCreate. onResume compares it with the current preference to tell whether the
     * theme was changed while this screen was away.
     */
    private boolean whiteStyle;

    /**
     * Set on the top layout only while logged out and removed in showLoginStatus, so tapping the
     * header does nothing once logged in.
     */
    private View.OnClickListener topLayoutClickListener = new AccountGoLoginClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any view work, so requests started later from onResume have a client.
        accountNetWork = new AccountNetWork(getApplicationContext());
        //加载主题
        whiteStyle = SPUtility.getBoolean2SP(this, "isWhiteStyle");
        // The theme is chosen before setContentView, because Android applies a theme only to views
        // inflated after it is set.
        if (whiteStyle){
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_account);
        // Binding must follow setContentView, since every view the binder looks up is required.
        ButterKnife.bind(this);

        // The title bar is set up after binding. The pull-to-refresh setup that follows makes
        // every child pullable and routes pulls to onRefreshStarted.
        initTitle();

        // 下拉刷新设置
        ActionBarPullToRefresh.from(this)
                .allChildrenArePullable()
                .listener(this)
                .setup(pullToRefreshLayout);
    }

    /**
     * Reads the theme preference again instead of using whiteStyle. The preference picks the close
     * icon and whether 1 or 2 is passed to setTitleBarBackgroundcolor.
     */
    public void initTitle(){

        mTitleBar.setCenterTitleView(getString(R.string.account_title));
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")){
            mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
        } else {
            mTitleBar.setLogoHeadView(R.drawable.acctount_close);
        }

        mTitleBar.setLeftViewOnClickListener(new AccountFinishClickListener(this));
        //设置是否 白色系统
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")){
            mTitleBar.setTitleBarBackgroundcolor(1);
        } else {
            mTitleBar.setTitleBarBackgroundcolor(2);
        }
    }

    // 用于初始化按钮
    private void updateAccountButtons() {
        // accountList ==null || accountList < 1 隐藏  转账 推荐有奖
        if(JimuStockApp.user == null ||  JimuStockApp.user.accountList == null || JimuStockApp.user.accountList.size()<1){
            // Transfer and referral are hidden when there is no user or the account list is null
            // or empty. The checks run left to right, so accountList is never read on a null user.
            accountTransfer.setVisibility(View.GONE);
            account_recommed.setVisibility(View.GONE);
        } else if (JimuStockApp.getFirstAccountStatus() != 2 && JimuStockApp.getFirstAccountStatus() != 4){
            // With at least one account, both rows show only when the first account's status is 2
            // or 4. For example, status 3 hides both and status 4 shows both.
            accountTransfer.setVisibility(View.GONE);
            account_recommed.setVisibility(View.GONE);
        } else {
            accountTransfer.setVisibility(View.VISIBLE);
            account_recommed.setVisibility(View.VISIBLE);
        }
    }

    // 检测更新头像
    public void updateHeadIcon() {
        // A stored username is taken as the sign that an icon may exist. The server check (request
        // 1308) is sent here, and the icon is set later in onSuccess or Failure.
        if (!TextUtils.isEmpty(SPUtility.getString2SP(this, "username"))) {
            updateTime();// 检测头像更新时间 如果更新下载头像
        } else {
            iv_headicon.setImageResource(R.drawable.icon_head);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the theme preference changed while this screen was in the background, a fresh
        // instance is started and this one finished, because the theme is applied only in
        // onCreate. The custom animation replaces the default transition.
        if (whiteStyle != SPUtility.getBoolean2SP(this, "isWhiteStyle")){
            startActivity(new Intent(this,AccountActivity.class));
            finish();
            overridePendingTransition(R.anim.search_in,R.anim.search_out);
        }
        // Runs on every resume, including the first one after onCreate, so returning from login or
        // settings refreshes the layout.
        checkLoginStatus();// 检查登录状态 如果已经登录 会去获取账号列表用于更新按钮
    }

    //获取用户信息
    public void getUser_2() {
        // 1304 is the code that onSuccess and Failure use to recognise the user-info result.
        accountNetWork.getUserInfo(1304, AccountActivity.this);
    }

    //更新时间检测
    public void updateTime() {
        // Sends the juhs cookie value with the request. The reply, handled as 1308, carries the
        // server's icon update time.
        accountNetWork.getIconupdatetime(1308, CookieUtility.getInstance().getValue(this, "juhs"), AccountActivity.this);
    }

    // 下载头像
    public void downIcon() {
        // Handled as 1309. A successful reply delivers a Bitmap.
        accountNetWork.downloadIcon(1309, CookieUtility.getInstance().getValue(this, "juhs"), AccountActivity.this);
    }

    @OnClick(R.id.about_us)
    void aboutUs(){
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.account_transfer)
    void transfer(){
        startActivity(new Intent(this,Account_transList.class));
    }

    @OnClick(R.id.account_accountset)
    void toAccountSet(){
        startActivity(new Intent(this,AccountSetActivity.class));
    }

    @OnClick(R.id.account_persented)
    void toPersented(){
        startActivity(new Intent(this,AccountPersonalizedActivity.class));
    }

    @OnClick(R.id.account_helpcenter)
    void goHelper(){
        // The extra text and the value 3990 reach WebViewActivity as the rightText and rightType
        // extras.
        openWebView(getString(R.string.account_help), "https://www.brokerage.example/faq",
                getString(R.string.customer_service), 3990);
    }

    @OnClick(R.id.account_chargestandard)
    void goCharge(){
        // Passing null for rightText means neither extra is sent, so the -1 is never delivered.
        openWebView(getString(R.string.account_charge), "https://www.brokerage.example/legal/fee",null, -1);
    }

    @OnClick(R.id.account_recommed)
    void goRecommed(){
        startActivity(new Intent(this,RecommendActivity.class));
    }

    public void openWebView(String title, String url, String rightText, int rightType){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url",url);
        if (rightText != null) {
            intent.putExtra("rightText", rightText);
            intent.putExtra("rightType", rightType);
        }
        startActivity(intent);
    }

    @OnClick(R.id.aboutus_login)
    void toLogin(){
        go2Login();
    }

    @OnClick(R.id.aboutus_register)
    void toRegister(){
        startActivity(new Intent(this,RegisterActivity.class));
    }

    public void go2Login() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    // 网络成功回调 type==1304 用户信息获取 type== 1308 检测头像更新 type==1309 更新头像
    @Override
    public void onSuccess(int type, Object data) {

        // The spinner ends on the first callback of any type. With the user-info and icon requests
        // in flight together, it stops at whichever returns first.
        pullToRefreshLayout.setRefreshComplete();
        if (type == 1304) {
            // The user-info payload is a JSON string decoded into User. It is saved to preferences
            // and to JimuStockApp.user before the name is shown; updateAccountButtons reads
            // JimuStockApp.user on the next login check.
            String userData = (String) data;
            if (userData != null) {
                Gson gson = new Gson();
                User user = gson.fromJson(userData, User.class);
                if (user != null) {
                    SPUtility.saveUserSP(this, user);
                    JimuStockApp.user = user;
                    tv_name.setText("Hi  " + user.username);
                }
            }
        } else if (type == 1308) {

            // The server time is kept in headUpdateTime before the comparison, because the
            // download branch needs it later.
            headUpdateTime = (String) data;
            String update = SPUtility.getString2SP(this, "updateTime");
            // Equal times mean the cached icon is current, so it is decoded from usericon.txt. A
            // missing entry, null data or undecodable bytes each fall back to a download.
            if (update.equals(headUpdateTime)) {

                Object object = StockCacheManager.readObject(this, "usericon.txt");
                if (object == null || ((CacheByteSerializable) object).data == null){
                    downIcon();
                    return;
                }
                byte[] data_bit = ((CacheByteSerializable) object).data;
                headBitmap = BitmapFactory.decodeByteArray(data_bit, 0, data_bit.length);
                if (headBitmap != null) {
                    iv_headicon.setImageBitmap(headBitmap);
                } else {
                    downIcon();
                }
            } else {
                // The new time is stored once the download has succeeded.
                downIcon();
            }
        } else if (type == 1309) {
            // A null bitmap leaves the cache and the stored time untouched. Otherwise the icon is
            // shown, cached as bytes in usericon.txt with headUpdateTime as its tag, and also
            // saved as a PNG through CommonCacheManager.
            Bitmap b = (Bitmap) data;
            if (b != null) {
                iv_headicon.setImageBitmap(b);
                CacheByteSerializable cache = new CacheByteSerializable();
                cache.tag = headUpdateTime;
                cache.data = ViewUtil.Bitmap2Bytes(b);
                StockCacheManager.saveObject(this, cache, "usericon.txt");
                SPUtility.add2SP(this, "updateTime", headUpdateTime);
                CommonCacheManager.getInstance().saveBitmap(this,b,userName+".png");
            }
        }
    }

    // 失败回调
    @Override
    public void Failure(int type, Object data) {
        pullToRefreshLayout.setRefreshComplete();
        // Only user-info failures produce a toast. A ResponseError payload is shown directly, and
        // a null payload gives the generic refresh-failed message.
        if (type == 1304) {
            ResponseError error = (ResponseError) data;
            if (error != null) {
                ToastUtils.showError(this, error);
            } else {
                ToastUtils.showShort(AccountActivity.this, R.drawable.toast_symbol_cancle, getString(R.string.refresh_failed));
            }
        }else if (type == 1308) {
            // Icon failures are silent: the screen shows whatever icon is cached, or the default
            // head image.
            showLocalIcon();
        }else if (type == 1309){
            showLocalIcon();
        }
    }

    // 下拉刷新
    @Override
    public void onRefreshStarted(View view) {
        // When logged out, no request is sent, so the spinner is stopped here; otherwise no
        // callback would arrive to end it.
        if(!AuthUtility.isLoginStatus(this)){
            pullToRefreshLayout.setRefreshComplete();
            return;
        }
        // A pull repeats both requests: user info and the icon time check.
        getUser_2();
        updateHeadIcon();
    }

    // 如果网络获取失败 那么就显示本地头像
    public void showLocalIcon() {
        // Uses the same cache read as the 1308 branch, but every failure ends in the default head
        // image instead of a download.
        Object object = StockCacheManager.readObject(this, "usericon.txt");
        if (object == null || ((CacheByteSerializable) object).data == null){
            iv_headicon.setImageResource(R.drawable.icon_head);
            return;
        }
        byte[] data_bit = ((CacheByteSerializable) object).data;
        headBitmap = BitmapFactory.decodeByteArray(data_bit, 0, data_bit.length);
        if (headBitmap != null) {
            iv_headicon.setImageBitmap(headBitmap);
        } else {
            iv_headicon.setImageResource(R.drawable.icon_head);
        }
    }

    // 检测登录状态
    public void checkLoginStatus() {
        // Only the logged-in path updates the transfer and referral rows; the logged-out path
        // hides them directly.
        if(AuthUtility.isLoginStatus(this)){
            updateAccountButtons();
            showLoginStatus();
        } else {
            showUnLoginStatus();
        }
    }

    // 显示未登录
    public void showUnLoginStatus() {
        // In the logged-out state the header becomes a tap target and gets top and bottom margins
        // of 16 and 15. The account-set, transfer and referral rows are hidden, and the
        // login/register row is shown.
        topLayout.setOnClickListener(topLayoutClickListener);
        setTopLayoutMarginTop(16, 15);

        iv_headicon.setImageResource(R.drawable.icon_head);

        accountSet.setVisibility(View.GONE);
        accountTransfer.setVisibility(View.GONE);
        account_recommed.setVisibility(View.GONE);

        tv_nologintitle.setVisibility(View.VISIBLE);
        tv_name.setVisibility(View.GONE);
        tv_name.setText("");
        loginLayout.setVisibility(View.VISIBLE);
    }

    // 显示已登录
    public void showLoginStatus() {
        // In the logged-in state the header loses its click listener and both margins drop to 0.
        topLayout.setOnClickListener(null);
        setTopLayoutMarginTop(0, 0);

        accountSet.setVisibility(View.VISIBLE);

        tv_nologintitle.setVisibility(View.GONE);
        tv_name.setVisibility(View.VISIBLE);
        // The greeting uses the cached username until the 1304 reply overwrites it with the
        // server's value.
        tv_name.setText("Hi  " + SPUtility.getString2SP(this, "username"));
        loginLayout.setVisibility(View.GONE);

        updateHeadIcon();

        // The spinner is shown by hand because no pull started this refresh. The callbacks of the
        // requests below end it.
        pullToRefreshLayout.setRefreshing(true);// 设置刷新
        getUser_2();
    }

    //设置账户头像明布局的 margin
    public void setTopLayoutMarginTop(int px, int px2) {
        // The cast assumes the top layout's parent is a RelativeLayout. Both arguments pass
        // through DensityUtil.dip2px, so 16 and 15 are scaled by screen density before being used
        // as top and bottom margins. Left and right margins are set to 0.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topLayout
                .getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(this, px), 0, DensityUtil.dip2px(this,px2));
        topLayout.setLayoutParams(layoutParams);
    }
}
