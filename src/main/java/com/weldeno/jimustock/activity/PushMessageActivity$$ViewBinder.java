/*
 * Binds the push screen's content text, title text and two buttons into the activity, and routes
 * clicks on bt to finishMself and clicks on bt2 to finishMself2. DebouncingOnClickListener ignores
 * a further click until the current one's re-enable runnable has run on the main thread, so a
 * double tap runs the handler once. unbind clears the four view fields but leaves the listeners on
 * the views.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldeno.jimustock.R;

public class PushMessageActivity$$ViewBinder<T extends PushMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.bt, "field 'btn' and method 'finishMself'");
    target.btn = finder.castView(view, R.id.bt, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.finishMself();
      }
    });
    view = finder.findRequiredView(source, R.id.bt2, "field 'btn2' and method 'finishMself2'");
    target.btn2 = finder.castView(view, R.id.bt2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.finishMself2();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.titleView = null;
    target.btn = null;
    target.btn2 = null;
  }
}
