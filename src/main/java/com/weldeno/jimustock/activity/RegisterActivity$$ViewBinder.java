/*
 * Wires RegisterActivity's layout to its fields and click handlers. bind looks up each required
 * view by id through the Finder, casts it and stores it on the target, and attaches listeners that
 * call changePWDStatus, temp2Resigter and seeAgreement. unbind clears the nine view fields but
 * leaves the listeners on the views.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldeno.jimustock.R;

public class RegisterActivity$$ViewBinder<T extends com.weldeno.jimustock.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_pwd, "field 'et_pw'");
    target.et_pw = finder.castView(view, R.id.register_pwd, "field 'et_pw'");
    // A single lookup serves both the field and the click handler, so the description names the
    // field and the method together for the error a missing view reports.
    view = finder.findRequiredView(source, R.id.register_pwdShowstatus, "field 'tv_pwdstatus' and method 'changePWDStatus'");
    target.tv_pwdstatus = finder.castView(view, R.id.register_pwdShowstatus, "field 'tv_pwdstatus'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap does not toggle or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.changePWDStatus();
      }
    });
    view = finder.findRequiredView(source, R.id.register_mobile, "field 'et_mobile'");
    target.et_mobile = finder.castView(view, R.id.register_mobile, "field 'et_mobile'");
    view = finder.findRequiredView(source, R.id.register_imagecodelayout, "field 'imageCodeView'");
    target.imageCodeView = finder.castView(view, R.id.register_imagecodelayout, "field 'imageCodeView'");
    view = finder.findRequiredView(source, R.id.register_rootlayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.register_rootlayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.register_error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.register_error, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.register_button, "field 'button' and method 'temp2Resigter'");
    target.button = finder.castView(view, R.id.register_button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.temp2Resigter();
      }
    });
    view = finder.findRequiredView(source, R.id.register_recommendCode, "field 'et_recommedCode'");
    target.et_recommedCode = finder.castView(view, R.id.register_recommendCode, "field 'et_recommedCode'");
    view = finder.findRequiredView(source, R.id.register_showRecommend, "field 'tv_showRecommed'");
    target.tv_showRecommed = finder.castView(view, R.id.register_showRecommend, "field 'tv_showRecommed'");
    // The agreement view is looked up only to attach its click handler. No field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.register_agreement, "method 'seeAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.seeAgreement();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_pw = null;
    target.tv_pwdstatus = null;
    target.et_mobile = null;
    target.imageCodeView = null;
    target.rootLayout = null;
    target.errorView = null;
    target.button = null;
    target.et_recommedCode = null;
    target.tv_showRecommed = null;
  }
}
