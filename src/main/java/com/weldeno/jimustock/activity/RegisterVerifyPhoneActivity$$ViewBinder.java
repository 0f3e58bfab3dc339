/*
 * Wires RegisterVerifyPhoneActivity's annotated view fields to the inflated layout and attaches
 * its two click handlers. bind looks up each id through the finder, which in ButterKnife fails
 * with the given description when a required view is absent, then casts the view to the field's
 * type and stores it on the target; unbind later drops those references.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class RegisterVerifyPhoneActivity$$ViewBinder<T extends RegisterVerifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verify_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.verify_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.verify_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.verify_resend, "field 'tv_resend' and method 'reSendCode'");
    target.tv_resend = finder.castView(view, R.id.verify_resend, "field 'tv_resend'");
    // The resend and confirm views get listener objects that receive both this binder and the
    // target, so each click is routed back to the activity that was bound.
    view.setOnClickListener(new RegisterResendCodeClickListener(this,target));
    view = finder.findRequiredView(source, R.id.verify_button, "field 'btn_ok' and method 'checkMobile'");
    target.btn_ok = finder.castView(view, R.id.verify_button, "field 'btn_ok'");
    view.setOnClickListener(new RegisterCheckMobileClickListener(this,target));
    view = finder.findRequiredView(source, R.id.verify_rootlayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.verify_rootlayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.verify_error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.verify_error, "field 'errorView'");
  }

  /**
   * Nulls the same six fields that bind set, so the target no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.tv_mobile = null;
    target.et_code = null;
    target.tv_resend = null;
    target.btn_ok = null;
    target.rootLayout = null;
    target.errorView = null;
  }
}
