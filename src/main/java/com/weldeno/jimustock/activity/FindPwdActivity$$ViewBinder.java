/*
 * Connects FindPwdActivity's five layout views to its fields. Each view is found by id and cast
 * into its field, and the send button also gets a click listener built from the binder and the
 * target. unbind nulls all five fields.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.findpwd_mobile, "field 'et_mobile'");
    target.et_mobile = finder.castView(view, R.id.findpwd_mobile, "field 'et_mobile'");
    view = finder.findRequiredView(source, R.id.findpwd_imagecodelayout, "field 'imageCodeView'");
    target.imageCodeView = finder.castView(view, R.id.findpwd_imagecodelayout, "field 'imageCodeView'");
    view = finder.findRequiredView(source, R.id.findpwd_rootlayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.findpwd_rootlayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.findpwd_error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.findpwd_error, "field 'errorView'");
    // This one lookup serves both the button field and its click method, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.findpwd_button, "field 'button' and method 'sendForgotPwd'");
    target.button = finder.castView(view, R.id.findpwd_button, "field 'button'");
    view.setOnClickListener(new FindPwdSendClickListener(this,target));
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.et_mobile = null;
    target.imageCodeView = null;
    target.rootLayout = null;
    target.errorView = null;
    target.button = null;
  }
}
