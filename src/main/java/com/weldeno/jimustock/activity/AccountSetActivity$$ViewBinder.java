/*
 * Connects the account settings screen's views to its fields and click handlers. bind finds each
 * required view in source, stores three of them on target (mobile title, push toggle, email row)
 * and attaches a debouncing click listener to five rows. Each listener calls one target method:
 * editemai, editPwd, edithandPwd, editMobile or logout. unbind sets the three stored fields to
 * null and leaves the listeners on the views.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldeno.jimustock.R;

public class AccountSetActivity$$ViewBinder<T extends AccountSetActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_editmobile_title, "field 'tv_editmobile_title'");
    target.tv_editmobile_title = finder.castView(view, R.id.account_editmobile_title, "field 'tv_editmobile_title'");
    view = finder.findRequiredView(source, R.id.account_push_togglebutton, "field 'pushToggleButton'");
    target.pushToggleButton = finder.castView(view, R.id.account_push_togglebutton, "field 'pushToggleButton'");
    // The email row is both a field, so its visibility can be switched, and the target of the
    // editemai click.
    view = finder.findRequiredView(source, R.id.account_editemai, "field 'editemai' and method 'editemai'");
    target.editemai = finder.castView(view, R.id.account_editemai, "field 'editemai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.editemai();
        }
      });
    // The password, gesture, mobile and logout rows are looked up only to attach a listener; no
    // field keeps them.
    view = finder.findRequiredView(source, R.id.account_editpwd, "method 'editPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.editPwd();
        }
      });
    view = finder.findRequiredView(source, R.id.account_edithand, "method 'edithandPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.edithandPwd();
        }
      });
    view = finder.findRequiredView(source, R.id.account_editmobile, "method 'editMobile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.editMobile();
        }
      });
    view = finder.findRequiredView(source, R.id.account_logout, "method 'logout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.logout();
        }
      });
  }

  /**
   * Only fields that bind assigned are cleared; views that were used only for click listeners need
   * no reset.
   */
  @Override public void unbind(T target) {
    target.tv_editmobile_title = null;
    target.pushToggleButton = null;
    target.editemai = null;
  }
}
