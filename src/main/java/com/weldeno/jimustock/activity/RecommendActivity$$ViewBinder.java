/*
 * Connects RecommendActivity's five view fields to its layout. bind looks each view up by resource
 * id through the Finder, casts it to the field's type and stores it on the target, and unbind
 * clears the same fields. The quoted description names the field in the error the Finder reports
 * when a required view is absent or has the wrong type.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class RecommendActivity$$ViewBinder<T extends com.weldeno.jimustock.activity.RecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invers_code, "field 'txt_code'");
    target.txt_code = finder.castView(view, R.id.invers_code, "field 'txt_code'");
    view = finder.findRequiredView(source, R.id.txt_fzyqm, "field 'txt_fzyqm'");
    target.txt_fzyqm = finder.castView(view, R.id.txt_fzyqm, "field 'txt_fzyqm'");
    view = finder.findRequiredView(source, R.id.txt_span, "field 'txt_span'");
    target.txt_span = finder.castView(view, R.id.txt_span, "field 'txt_span'");
    view = finder.findRequiredView(source, R.id.btn_invest, "field 'btn_invest'");
    target.btn_invest = finder.castView(view, R.id.btn_invest, "field 'btn_invest'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.txt_code = null;
    target.txt_fzyqm = null;
    target.txt_span = null;
    target.btn_invest = null;
    target.listview = null;
  }
}
