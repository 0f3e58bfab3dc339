/*
 * Wires the bind-mobile screen's six views into the activity's fields on bind and sets them to
 * null on unbind. Every view is looked up as required, so a missing ID makes binding fail with a
 * message naming the field. The resend text and the bind button also get click listeners that
 * forward to sendCode and bindPhone.
 */
package com.weldeno.jimustock.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;

public class BindMobileActivity$$ViewBinder<T extends BindMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bindmobile_mobile, "field 'et_mobile'");
    target.et_mobile = finder.castView(view, R.id.bindmobile_mobile, "field 'et_mobile'");
    view = finder.findRequiredView(source, R.id.bindmobile_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.bindmobile_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.bindmobile_resend, "field 'tv_resend' and method 'sendCode'");
    target.tv_resend = finder.castView(view, R.id.bindmobile_resend, "field 'tv_resend'");
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // sends only one code request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.sendCode();
        }
      });
    view = finder.findRequiredView(source, R.id.bindmobile_error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.bindmobile_error, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.bindmobile_rootlayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.bindmobile_rootlayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.bindmobile_button, "field 'button' and method 'bindPhone'");
    target.button = finder.castView(view, R.id.bindmobile_button, "field 'button'");
    // The same debouncing keeps a double tap from starting two bind requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.bindPhone();
        }
      });
  }

  /**
   * Unbind leaves the click listeners on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.et_mobile = null;
    target.et_code = null;
    target.tv_resend = null;
    target.errorView = null;
    target.rootLayout = null;
    target.button = null;
  }
}
