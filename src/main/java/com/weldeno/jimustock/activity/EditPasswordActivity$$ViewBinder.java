/*
 * Connects EditPasswordActivity to its layout. bind looks up each view by id, casts it into the
 * matching field and wires the submit button to changePwd. unbind clears those fields again.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldeno.jimustock.R;

public class EditPasswordActivity$$ViewBinder<T extends EditPasswordActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every one of
    // these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.editpwd_old, "field 'tv_old'");
    target.tv_old = finder.castView(view, R.id.editpwd_old, "field 'tv_old'");
    view = finder.findRequiredView(source, R.id.editpwd_new, "field 'tv_new'");
    target.tv_new = finder.castView(view, R.id.editpwd_new, "field 'tv_new'");
    view = finder.findRequiredView(source, R.id.editpwd_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.editpwd_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.editpwd_rootlayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.editpwd_rootlayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.editpwd_error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.editpwd_error, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.editpwd_button, "field 'button' and method 'changePwd'");
    target.button = finder.castView(view, R.id.editpwd_button, "field 'button'");
    // The debouncing listener drops a repeat click that follows too closely, so a quick double tap
    // does not call changePwd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePwd();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.tv_old = null;
    target.tv_new = null;
    target.tv_confirm = null;
    target.rootLayout = null;
    target.errorView = null;
    target.button = null;
  }
}
