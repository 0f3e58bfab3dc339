/*
 * Butter Knife view binder for ConversionActivity. bind looks up each required view by resource id
 * in the source and casts it into the matching field of the target. It also attaches a debounced
 * click listener to the login button that calls submit. unbind sets the same five fields back to
 * null.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldeno.jimustock.R;

public class ConversionActivity$$ViewBinder<T extends com.weldeno.jimustock.activity.ConversionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_imagecodelayout, "field 'imageCodeView'");
    target.imageCodeView = finder.castView(view, R.id.login_imagecodelayout, "field 'imageCodeView'");
    view = finder.findRequiredView(source, R.id.login_card, "field 'login_card'");
    target.login_card = finder.castView(view, R.id.login_card, "field 'login_card'");
    view = finder.findRequiredView(source, R.id.error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.duihuan_rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.duihuan_rootLayout, "field 'rootLayout'");
    // The description names both the field and the submit method, so a missing button fails with a
    // message naming both bindings. The listener calls submit through the final target captured
    // here.
    view = finder.findRequiredView(source, R.id.login_button, "field 'login_button' and method 'submit'");
    target.login_button = finder.castView(view, R.id.login_button, "field 'login_button'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  @Override public void unbind(T target) {
    target.imageCodeView = null;
    target.login_card = null;
    target.errorView = null;
    target.rootLayout = null;
    target.login_button = null;
  }
}
