/*
 * Fills the three TextView fields of a JimustockInformationAdapter.ViewHolder by id from the
 * source view, and clears them again in unbind. findRequiredView makes binding fail with an error
 * naming the field when a view is absent, so the row layout must contain all three ids.
 */
package com.weldeno.jimustock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class JimustockInformationAdapter$ViewHolder$$ViewBinder<T extends JimustockInformationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.information_titile, "field 'information_titile'");
        target.information_titile = (TextView) finder.castView(view, R.id.information_titile, "field 'information_titile'");
        view = finder.findRequiredView(source, R.id.information_publish_time, "field 'information_publish_time'");
        target.information_publish_time = (TextView) finder.castView(view, R.id.information_publish_time, "field 'information_publish_time'");
        view = finder.findRequiredView(source, R.id.information_source, "field 'information_source'");
        target.information_source = (TextView) finder.castView(view, R.id.information_source, "field 'information_source'");
    }

    /**
     * Drops the view references so the holder no longer points at the row's views.
     */
    @Override public void unbind(T target) {
        target.information_titile = null;
        target.information_publish_time = null;
        target.information_source = null;
    }
}
