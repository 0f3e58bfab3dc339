/*
 * Binds the six annotated view fields of InformationDetailFragment to views found by id in its
 * layout, and releases them again in unbind. Calling bind more than once just looks each view up
 * and assigns it again.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class InformationDetailFragment$$ViewBinder<T extends InformationDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if an id is missing from the
    // layout, and castView fails if the view does not match the field's declared type, so the
    // layout and the field types must stay in step.
    view = finder.findRequiredView(source, R.id.information_custom, "field 'information_custom'");
    target.information_custom = finder.castView(view, R.id.information_custom, "field 'information_custom'");
    view = finder.findRequiredView(source, R.id.information_publish_time, "field 'information_publish_time'");
    target.information_publish_time = finder.castView(view, R.id.information_publish_time, "field 'information_publish_time'");
    view = finder.findRequiredView(source, R.id.information_source, "field 'information_source'");
    target.information_source = finder.castView(view, R.id.information_source, "field 'information_source'");
    view = finder.findRequiredView(source, R.id.information_subject, "field 'information_subject'");
    target.information_subject = finder.castView(view, R.id.information_subject, "field 'information_subject'");
    view = finder.findRequiredView(source, R.id.txt_ckyw, "field 'txt_ckyw'");
    target.txt_ckyw = finder.castView(view, R.id.txt_ckyw, "field 'txt_ckyw'");
    view = finder.findRequiredView(source, R.id.loadingScrollView, "field 'loadingScrollView'");
    target.loadingScrollView = finder.castView(view, R.id.loadingScrollView, "field 'loadingScrollView'");
  }

  @Override
  public void unbind(T target) {
    // Every field is set to null so the fragment no longer holds views from a destroyed layout.
    target.information_custom = null;
    target.information_publish_time = null;
    target.information_source = null;
    target.information_subject = null;
    target.txt_ckyw = null;
    target.loadingScrollView = null;
  }
}
