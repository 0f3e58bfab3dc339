/*
 * Shows the user's invite code, the list of past invitations and the invitation rule text, and
 * offers a share popup for the invite link. onCreate applies the saved theme, binds the views and
 * sends up to three requests through AccountNetWork. Their replies all arrive in onSuccess, keyed
 * by request code, and fill the fields that later steps read. The share popup needs both the
 * invite code and the client info, so whichever of the two arrives last builds it, and
 * showSharePopup can only display it after that.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.UpdateInfo;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.RecommendAdapter;
import com.weldeno.jimustock.app.JimuStockApp;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.RecommendHistry;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.SharePopupWindow;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

public class RecommendActivity extends BaseActivity implements JMSNetworkCallBack {

    @Bind(R.id.invers_code)
    TextView txt_code;
    @Bind(R.id.txt_fzyqm)
    TextView txt_fzyqm;
    @Bind(R.id.txt_span)
    TextView txt_span;
    @Bind(R.id.btn_invest)
    Button btn_invest;
    @Bind(R.id.listview)
    ListView listview;
    String recommendCode;
    private List<RecommendHistry> recommendHistories;
    private AccountNetWork accountNetWork;
    private RecommendAdapter recommendAdapter;
    private SharePopupWindow sharePopupWindow;
    UpdateInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout, or the views keep
        // the default style.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        initTitleBar16();
        setListeners();
        loadData();
    }

    private void loadData() {
        // Only the 6003 reply, success or failure, dismisses this dialog, so it stays up until the
        // invite code request ends no matter how the other two requests go.
        loadingDialog.show();
        accountNetWork = new AccountNetWork(mContext);
        accountNetWork.getRecommendCode(this);
        accountNetWork.getRecommendHistry(this, 0, Integer.MAX_VALUE);
        // Client info cached on the app object is reused, and only a missing one triggers request
        // 1317. In the cached case the share popup is built later, when the 6003 reply supplies
        // the code.
        if (JimuStockApp.getUpdateInfo() != null) {
            updateInfo = JimuStockApp.getUpdateInfo();
            setupRuleText();
        } else {
            accountNetWork.getUpDateInfo(1317, this);
        }
    }

    private void initTitleBar16() {
        mTitleBar.setCenterTitleView(getString(R.string.invest_title));
        loadingDialog = DialogUtil.createLoadingDialog(mContext, getString(R.string.loading_now));
    }


    private void setupListView() {
        recommendAdapter = new RecommendAdapter(mContext);
        listview.setAdapter(recommendAdapter);
        recommendAdapter.setList(recommendHistories);
    }

    private void setListeners() {

        mTitleBar.setLeftViewOnClickListener(new RecommendCloseListener(this));

        txt_fzyqm.setOnClickListener(new RecommendCopyListener(this));

        btn_invest.setOnClickListener(new RecommendRefreshListener(this));
    }


    /**
     * 友盟分享弹出框
     */
    private void createSharePopup() {
        // Nothing is built while either value is still null. After the first build the popup is
        // kept, so later calls do not replace it.
        if (recommendCode != null && updateInfo != null) {
            if (sharePopupWindow == null) {
                sharePopupWindow = new SharePopupWindow(RecommendActivity.this, updateInfo.InviteShareTitle, updateInfo.InviteRuleDescription, "http://invite.example/i/" + recommendCode);
                sharePopupWindow.setAnimationStyle(R.style.bottompopup_animation);
            }
        }
    }

    final void showSharePopup() {
        // Does nothing until createSharePopup has succeeded, and skips a second show while the
        // popup is already visible.
        if (sharePopupWindow != null && !sharePopupWindow.isShowing()) {
            sharePopupWindow.showAtLocation(btn_invest, Gravity.BOTTOM, 0, 0);
            sharePopupWindow.backgroundAlpha(.6f);
        }
    }

    private void setupRuleText() {
        if (updateInfo != null) {
            if (!StringUtil.isEmpty(updateInfo.InviteRuleDescription)) {
                txt_span.setText(updateInfo.InviteRuleDescription);
                SpannableString s = new SpannableString(getString(R.string.invest_detail));
                // The span runs from 0 to the length of the appended detail string, so it covers
                // all of it; with SPAN_INCLUSIVE_EXCLUSIVE, text inserted at its end would not be
                // covered.
                s.setSpan(new RecommendRuleSpan(this), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txt_span.append(s);
                // LinkMovementMethod is what routes taps to the span. Setting it makes the
                // TextView focusable and clickable, so those flags are reset right after.
                txt_span.setMovementMethod(LinkMovementMethod.getInstance());
                txt_span.setFocusable(false);
                txt_span.setClickable(false);
                txt_span.setLongClickable(false);
            }
        }
    }


    @Override
    public void onSuccess(int requestCode, Object object) {
        // Each reply's payload is cast according to its request code: a String for 6003, a list of
        // RecommendHistry for 6004 and UpdateInfo for 1317.
        if (requestCode == 6003) { // 邀请码
            loadingDialog.dismiss();
            recommendCode = (String) object;
            txt_code.setText(recommendCode);
            createSharePopup();
        } else if (requestCode == 6004) { // 邀请记录
            recommendHistories = (List<RecommendHistry>) object;
            setupListView();
        } else if (requestCode == 1317) { // 客户端信息
            updateInfo = (UpdateInfo) object;
            setupRuleText();
            createSharePopup();
        }
    }

    @Override
    public void Failure(int requestCode, Object object) {
        // Only the invite code failure is handled, by closing the loading dialog; failed history
        // or client info requests leave the list and the rule text unchanged.
        if (requestCode == 6003) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng share SDK finish share flows that return through an
        // activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
