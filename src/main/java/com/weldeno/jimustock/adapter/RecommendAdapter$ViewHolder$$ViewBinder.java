/*
 * ButterKnife view binder for RecommendAdapter.ViewHolder. bind finds each of the five required
 * views by id in the source, casts it to its field's type and assigns it. unbind sets all five
 * fields back to null. The ids match the @Bind annotations on the holder's fields.
 */
package com.weldeno.jimustock.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class RecommendAdapter$ViewHolder$$ViewBinder<T extends RecommendAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a row layout missing any of these ids fails at bind time rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'time'");
    target.time = finder.<TextView>castView(view, R.id.txt_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.txt_yjjl, "field 'txt_yjjl'");
    target.txt_yjjl = finder.<TextView>castView(view, R.id.txt_yjjl, "field 'txt_yjjl'");
    view = finder.findRequiredView(source, R.id.txt_xjjl, "field 'txt_xjjl'");
    target.txt_xjjl = finder.<TextView>castView(view, R.id.txt_xjjl, "field 'txt_xjjl'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    // This one is cast to LinearLayout to match the holder's layout1 field; the other four are
    // TextViews.
    target.layout1 = finder.<LinearLayout>castView(view, R.id.layout1, "field 'layout1'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.name = null;
    target.time = null;
    target.txt_yjjl = null;
    target.txt_xjjl = null;
    target.layout1 = null;
  }
}
