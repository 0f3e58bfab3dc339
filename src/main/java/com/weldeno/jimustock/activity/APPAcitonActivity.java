/*
 * Routes an incoming link Uri by its host to a matching screen, then finishes itself. Links that
 * need no account (start, register, login, activity, stock) are settled first in handleAppLink.
 * Every other link needs a stored username: without one, LoginActivity runs for a result first.
 * The account host then opens MainActivity. The remaining hosts need ComApplication.user, which is
 * fetched with request 1304 when absent. pendingUri carries the link across the login result and
 * the user-info reply, and routeWithUser picks trade screens from the first account's status.
 */
package com.weldeno.jimustock.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.google.gson.Gson;
import com.telmevia.ustrade.activity.BuygroupActivity;
import com.telmevia.ustrade.activity.GroupBuyLimitActicity;
import com.telmevia.ustrade.activity.TransferActivity;
import com.telmevia.ustrade.activity.TransferGuideActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.User;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.network.AccountNetWork;

/**
 * 处理app类型的跳转Router
 * 
 */
public class APPAcitonActivity extends Activity implements JMSNetworkCallBack {

    /**
     * Target of a login link, kept from openLogin until the LoginActivity result arrives, since
     * that result carries no link back.
     */
    private String returnUrl;

    /**
     * Request code for the login started before routing a pending link; a successful result
     * resumes routeAfterLogin with pendingUri.
     */
    private final int requestCodeLogin=0;

    /**
     * Request code for a login link's LoginActivity; a successful result may open returnUrl in the
     * web view.
     */
    private final int requestCodeReturn=1;

    /**
     * Link waiting on the login result or on the 1304 user-info reply; onActivityResult and
     * onSuccess route it.
     */
    private Uri pendingUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getIntent()!=null){
            Uri data=getIntent().getData();
            // Until MainActivity.isOncreate is set, the link is handed with its data to
            // AppStartActivity and this activity finishes without routing.
            if (MainActivity.isOncreate){
                handleUri(data);
            }else {
                Intent intent=new Intent(this,AppStartActivity.class);
                intent.setData(data);
                startActivity(intent);
                close();
            }
        }else
            close();
    }

    private void close(){
        finish();
    }

    private void handleUri(Uri uri){
        if (uri!=null){
            // handleAppLink also returns false for the start host, an empty host and unknown
            // hosts; the first two have already closed, so the isFinishing check stops them here.
            if (false==handleAppLink(uri)){
                if (!isFinishing()){
                    // An empty stored username counts as logged out, so the user logs in first and
                    // the link waits in pendingUri.
                    if (TextUtils.isEmpty(SPUtility.getString2SP(this,"username"))){
                        pendingUri=uri;
                        startActivityForResult(new Intent(this,LoginActivity.class),requestCodeLogin);
                    }else {
                        routeAfterLogin(uri);
                    }
                }
            }
        }
    }

    private void routeAfterLogin(Uri uri){
        // The account host needs a login but no user details, so it is tried before the user
        // record is checked or loaded.
        if (!handleAccountUri(uri)) {
            if (!isFinishing()){
                if (ComApplication.user!=null){
                    routeWithUser(uri,ComApplication.user);
                }else {
                    pendingUri=uri;
                    requestUserInfo();
                }
            }
        }
    }

    private void routeWithUser(Uri uri,User user){
        // Only the first account is checked. Status 2 lets any trade host through. A portfolio
        // link needs only a non-empty list, so with status 4 a portfolio link still opens the
        // buy-group screen while other hosts show the frozen toast.
        if (user!=null&&user.accountList!=null&&user.accountList.size()>0&&(user.accountList.get(0).AccountStatus==2)){
            routeTradeUri(uri);
        }else if (uri!=null&&uri.getHost().equals("portfolio")&&user!=null&&user.accountList!=null&&user.accountList.size()>0){
            routeTradeUri(uri);
        } else {
            if (user!=null&&user.accountList!=null&&user.accountList.size()>0&&user.accountList.get(0).AccountStatus==4){
                ToastUtils.showShort(this, R.drawable.toast_symbol_warn, getString(R.string.frezze_status));
            }else{
                openMainActivity(uri);
            }
            // Trade routes close themselves inside routeTradeUri; this branch must close here
            // instead.
            close();
        }
    }

    /**
     * appLink 跳转处理
     * @param uri
     */
    private boolean handleAppLink(Uri uri){
        // Returns true once a host is handled here. Start, an empty host and a null link return
        // false after closing; unknown hosts return false without closing.
        if (uri != null) {
            StringBuffer ss = new StringBuffer();
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                if (host.equals("start")) {
                    close();
                }else if (host.equals("register")){
                    if (TextUtils.isEmpty(SPUtility.getString2SP(this, "username"))){
                        openRegister(uri);
                    }else {
                        close();
                    }
                    return true;
                }else if (host.equals("login")){
                    // A logged-in user with a returnUrl skips the login screen; the returnUrl
                    // opens only if isOwnPage accepts it, and the activity closes either way.
                    if (!TextUtils.isEmpty(SPUtility.getString2SP(this, "username"))&&!TextUtils.isEmpty(uri.getQueryParameter("returnUrl"))){
                        if (isOwnPage(uri.getQueryParameter("returnUrl"))){
                            Intent intent=new Intent(this,WebViewActivity.class);
                            intent.putExtra("url",uri.getQueryParameter("returnUrl"));
                            startActivity(intent);
                        }
                        close();
                    }else{
                        openLogin(uri);
                    }
                    return true;
                } else if (host.equals("activity")) {
                    openWebUrl(uri);
                    return true;
                }else if (host.equals("stock")){
                    openStockDetail(uri);
                    return true;
                }
            } else
                close();
        } else
            close();
        return false;
    }

    /**
     * 处理账户类型uri
     */
    private boolean handleAccountUri(Uri uri){
        // Returns true only for the account host; an empty host or null link closes the activity
        // and returns false.
        if (uri != null) {
            StringBuffer ss = new StringBuffer();
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                if (host.equals("account")) {
                    openAccountUri(uri);
                    return true;
                }
            } else
                close();
        } else
            close();
        return false;
    }

    /**
     * 处理交易类型uri
     * @param uri
     */
    private void routeTradeUri(Uri uri){
        if (uri != null) {
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                if (host.equals("transferIn")) {
                    openTransferUri(uri);
                }else if (host.equals("transferAccount")){
                    openTransferAccount();
                }else if (host.equals("portfolio")){
                    openBuyGroup(uri);
                }else {
                    // Any other host closes without opening a screen.
                    close();
                }
            } else
                close();
        } else
            close();
    }

    private void openStockDetail(Uri uri){
        if (uri!=null){
            Intent intent=new Intent(this, DetailsAttentionActivity.class);
            intent.putExtra("symbol",uri.getQueryParameter("s"));
            intent.putExtra("stock_type",uri.getQueryParameter("st"));
            intent.putExtra("exchange_code",uri.getQueryParameter("e"));
            // The detail screen reads its stocks from i1 and the one shown from i2: the link's stock alone.
            com.weldeno.commonlib.model.CapitalSymbol stock = new com.weldeno.commonlib.model.CapitalSymbol();
            stock.Symbol = uri.getQueryParameter("s");
            stock.StockType = uri.getQueryParameter("st");
            stock.ExchangeCode = uri.getQueryParameter("e");
            intent.putExtra("i1", new java.util.ArrayList<>(java.util.Collections.singletonList(stock)));
            intent.putExtra("i2", 0);
            // Only the exact value "1" adds the type extra; any other value, or none, leaves it
            // out.
            if ("1".equals(uri.getQueryParameter("t"))){
                intent.putExtra("type",1);
            }
            startActivity(intent);
        }
        close();
    }


    private void openAccountUri(Uri uri){
        if (uri!=null){
            openMainActivity(uri);
        }
        close();
    }

    private void openMainActivity(Uri uri){
        // MainActivity is started with the link as data only when ViewUtil.isTopActivity says it
        // is not already on top.
        if (!ViewUtil.isTopActivity(this, MainActivity.class.getName())){
            Intent intent=new Intent(this,MainActivity.class);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * 入金
     */
    private void openTransferUri(Uri uri){
        if (uri!=null){
            String type=uri.getQueryParameter("type");
            // No type opens TransferActivity with i1 set to 1, and WIREIN opens the transfer
            // guide; other types open nothing. The activity closes in every case.
            if (TextUtils.isEmpty(type)){
                Intent intent=new Intent(this, TransferActivity.class);
                intent.putExtra("i1",1);
                startActivity(intent);
            }else {
                if (type.equals("WIREIN")){
                    startActivity(new Intent(this, TransferGuideActivity.class));
                }else if (type.equals("ACH")){

                }
            }
        }
        close();
    }

    private void openTransferAccount(){
        startActivity(new Intent(this, Account_transList.class));
        close();
    }

    private void openRegister(Uri uri){
        Intent intent=new Intent(this, RegisterActivity.class);
        // The rcd parameter is passed on as register_rcd only when present and non-empty.
        if (uri!=null&&!TextUtils.isEmpty(uri.getQueryParameter("rcd"))){
            intent.putExtra("register_rcd",uri.getQueryParameter("rcd"));
        }
        startActivity(intent);
        close();
    }

    /**
     * 跳转
     * @param uri
     */
    private void openLogin(Uri uri){
        if (uri != null) {
            // Kept in a field because onActivityResult gets no link back from LoginActivity.
            returnUrl=uri.getQueryParameter("returnUrl");
            startActivityForResult(new Intent(this, LoginActivity.class), requestCodeReturn);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returnUrl login finishes whether or not the login succeeded; request codes other than
        // the two here are ignored.
        if (requestCode==requestCodeReturn){
            if (resultCode==RESULT_OK&&isOwnPage(returnUrl)){
                Intent intent=new Intent(this, WebViewActivity.class);
                intent.putExtra("url",returnUrl);
                startActivity(intent);
            }
            finish();
        }else if (requestCode==requestCodeLogin){
            // A cancelled login drops the pending link and closes.
            if (resultCode==RESULT_OK){
                routeAfterLogin(pendingUri);
            }else {
                close();
            }
        }
    }

    /**
     * A link opens only the app's own pages in the web view: http or https on a jimu host.
     */
    private static boolean isOwnPage(String url){
        // A null url yields a null scheme, so the check fails without calling isJimuHost. Likewise
        // an ftp link or one with no scheme gives false before the host is looked at.
        String scheme=url==null?null:Uri.parse(url).getScheme();
        return ("http".equals(scheme)||"https".equals(scheme))&&WebViewActivity.isJimuHost(url);
    }

    private void openWebUrl(Uri uri){
        // The url parameter must pass isOwnPage; otherwise nothing opens and the activity just
        // closes.
        if (uri != null && isOwnPage(uri.getQueryParameter("url"))) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", uri.getQueryParameter("url"));
            startActivity(intent);
        }
        close();
    }

    private void openBuyGroup(Uri uri){
        if (uri!=null){
            String id=uri.getQueryParameter("id");
            // No id opens the purchase-limit screen; an id goes to BuygroupActivity as i1.
            if (StringUtil.isEmpty(id)){
                openBuyGroupLimit();
            }else {
                Intent intent=new Intent(this, BuygroupActivity.class);
                intent.putExtra("i1",id);
                startActivity(intent);
            }
        }
        close();
    }

    /**
     * 打开组合购买限制界面
     */
    private void openBuyGroupLimit(){
        startActivity(new Intent(this,GroupBuyLimitActicity.class));
    }

    private void requestUserInfo(){
        // The reply to id 1304 comes back through onSuccess or Failure on this activity.
        new AccountNetWork(this).getUserInfo(1304,this);
    }

    @Override
    public void onSuccess(int id, Object obj) {
        // The reply is a JSON string parsed with Gson; the user is saved to preferences and to
        // ComApplication.user before pendingUri is routed.
        if (id==1304){
            String USER_JSON = (String) obj;
            if (USER_JSON != null) {
                User user = new Gson().fromJson(USER_JSON, User.class);
                if (user!=null){
                    com.weldeno.jimustock.utils.SPUtility.saveUserSP(this, user);
                    ComApplication.user=user;
                    routeWithUser(pendingUri,user);
                }else {
                    close();
                }
            }else {
                close();
            }
        }
    }

    @Override
    public void Failure(int id, Object obj) {
        // Any failed request closes the activity and drops the pending link.
        close();
    }
}
