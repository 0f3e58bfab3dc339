/*
 * Connects VerifyPhoneActivity's layout to its fields. bind looks up six views by id, casts each
 * one to its field type and adds click listeners to the resend and confirm views. unbind clears
 * the fields again.
 */
package com.weldeno.jimustock.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;

public class VerifyPhoneActivity$$ViewBinder<T extends VerifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field, and the method where one applies, in that error.
    view = finder.findRequiredView(source, R.id.verify_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.verify_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.verify_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.verify_resend, "field 'tv_resend' and method 'reSendCode'");
    target.tv_resend = finder.castView(view, R.id.verify_resend, "field 'tv_resend'");
    view.setOnClickListener(
      new VerifyPhoneResendCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.verify_button, "field 'btn_ok' and method 'checkMobile'");
    target.btn_ok = finder.castView(view, R.id.verify_button, "field 'btn_ok'");
    view.setOnClickListener(
      new VerifyPhoneCheckMobileClickListener(this, target));
    view = finder.findRequiredView(source, R.id.verify_rootlayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.verify_rootlayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.verify_error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.verify_error, "field 'errorView'");
  }

  /**
   * Sets every bound field to null so the activity keeps no view references after unbinding. The
   * click listeners already set on the views are not removed here.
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
