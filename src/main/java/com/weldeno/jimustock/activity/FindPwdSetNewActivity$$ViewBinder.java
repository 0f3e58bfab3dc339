/*
 * Connects FindPwdSetNewActivity's view fields to its layout and wires three click handlers. bind
 * looks up each required view by id in source, casts it to the field's type and stores it on the
 * target. For the resend, show-status and submit views it also sets a click listener built from
 * this binder and the target. unbind clears all eight view fields but leaves the listeners
 * attached to the views.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

// Generated code from Butter Knife. Do not modify!
public class FindPwdSetNewActivity$$ViewBinder<T extends FindPwdSetNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.findpwd_new_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.findpwd_new_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.findpwd_new_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.findpwd_new_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.findpwd_new_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.findpwd_new_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.findpwd_new_resend, "field 'tv_resend' and method 'sendCode'");
    target.tv_resend = finder.castView(view, R.id.findpwd_new_resend, "field 'tv_resend'");
    // The listener holds the target, so a tap on the resend view reaches the activity without the
    // activity registering anything itself.
    view.setOnClickListener(new FindPwdSetNewSendCodeListener(this, target));
    view = finder.findRequiredView(source, R.id.findpwd_new_Showstatus, "field 'tv_pwdStatus' and method 'changeStatus'");
    target.tv_pwdStatus = finder.castView(view, R.id.findpwd_new_Showstatus, "field 'tv_pwdStatus'");
    view.setOnClickListener(new FindPwdSetNewChangeStatusListener(this, target));
    view = finder.findRequiredView(source, R.id.findpwd_setnew_rootlayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.findpwd_setnew_rootlayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.findpwd_new_error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.findpwd_new_error, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.findpwd_new_button, "field 'button' and method 'tempNewPwd'");
    target.button = finder.castView(view, R.id.findpwd_new_button, "field 'button'");
    view.setOnClickListener(new FindPwdSetNewTempPwdListener(this, target));
  }

  /**
   * Only the field references are cleared; the views and their click listeners are untouched.
   */
  @Override public void unbind(T target) {
    target.tv_mobile = null;
    target.et_code = null;
    target.et_pwd = null;
    target.tv_resend = null;
    target.tv_pwdStatus = null;
    target.rootLayout = null;
    target.errorView = null;
    target.button = null;
  }
}
