/*
 * Binds the balance-query screen's bank password field, fund password field, shared error view and
 * confirm button into the activity by id. Two ids differ from their field names:
 * bank_account_password goes into bank_password and pwd_empty_error goes into errorView. unbind
 * sets all four fields back to null.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class QueryBalanceActivity$$ViewBinder<T extends QueryBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_account_password, "field 'bank_password'");
    target.bank_password = finder.castView(view, R.id.bank_account_password, "field 'bank_password'");
    view = finder.findRequiredView(source, R.id.fund_password, "field 'fund_password'");
    target.fund_password = finder.castView(view, R.id.fund_password, "field 'fund_password'");
    view = finder.findRequiredView(source, R.id.pwd_empty_error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.pwd_empty_error, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
  }

  @Override public void unbind(T target) {
    target.bank_password = null;
    target.fund_password = null;
    target.errorView = null;
    target.confirmButton = null;
  }
}
