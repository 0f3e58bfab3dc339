/*
 * Connects the account screen's layout to AccountActivity. bind looks up views by resource id in
 * the given source and stores nine of them in the activity's fields. It attaches click listeners
 * to seven views, each listener built from this binder and the target. unbind clears the same nine
 * fields. bind must run after the layout has been set, because every lookup is required.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class AccountActivity$$ViewBinder<T extends com.weldeno.jimustock.activity.AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so the field and the listener for a view always use
    // the view found just before them.
    View view;
    // findRequiredView fails with an error that names the quoted description when the id is not in
    // the layout, so binding stops at the first missing view. castView then converts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.account_pullrefresh, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.account_pullrefresh, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.account_username, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.account_username, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.account_nologin_title, "field 'tv_nologintitle'");
    target.tv_nologintitle = finder.castView(view, R.id.account_nologin_title, "field 'tv_nologintitle'");
    view = finder.findRequiredView(source, R.id.account_usericon, "field 'iv_headicon'");
    target.iv_headicon = finder.castView(view, R.id.account_usericon, "field 'iv_headicon'");
    view = finder.findRequiredView(source, R.id.account_top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.account_top_layout, "field 'topLayout'");
    // When a view has both a field and a click handler, the field is assigned first and the
    // listener is then set on the same view object.
    view = finder.findRequiredView(source, R.id.account_transfer, "field 'accountTransfer' and method 'transfer'");
    target.accountTransfer = finder.castView(view, R.id.account_transfer, "field 'accountTransfer'");
    view.setOnClickListener(new AccountTransferClickListener(this, target));
    view = finder.findRequiredView(source, R.id.account_accountset, "field 'accountSet' and method 'toAccountSet'");
    target.accountSet = finder.castView(view, R.id.account_accountset, "field 'accountSet'");
    view.setOnClickListener(new AccountAccountSetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_button_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.login_button_layout, "field 'loginLayout'");
    view = finder.findRequiredView(source, R.id.account_recommed, "field 'account_recommed' and method 'goRecommed'");
    target.account_recommed = finder.castView(view, R.id.account_recommed, "field 'account_recommed'");
    view.setOnClickListener(new AccountRecommendClickListener(this, target));
    // From here on, views only receive listeners and are not stored, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.about_us, "method 'aboutUs'");
    view.setOnClickListener(new AccountAboutUsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.account_persented, "method 'toPersented'");
    view.setOnClickListener(new AccountPresentedClickListener(this, target));
    view = finder.findRequiredView(source, R.id.account_helpcenter, "method 'goHelper'");
    view.setOnClickListener(new AccountHelperClickListener(this, target));
    view = finder.findRequiredView(source, R.id.account_chargestandard, "method 'goCharge'");
    view.setOnClickListener(new AccountChargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aboutus_login, "method 'toLogin'");
    view.setOnClickListener(new AccountLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aboutus_register, "method 'toRegister'");
    view.setOnClickListener(new AccountRegisterClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.pullToRefreshLayout = null;
    target.tv_name = null;
    target.tv_nologintitle = null;
    target.iv_headicon = null;
    target.topLayout = null;
    target.accountTransfer = null;
    target.accountSet = null;
    target.loginLayout = null;
    target.account_recommed = null;
  }
}
