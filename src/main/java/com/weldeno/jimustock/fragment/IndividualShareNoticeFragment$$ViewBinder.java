/*
 * Binds the fragment's four annotated view fields to views found by id in the inflated layout, and
 * clears them again in unbind; bind must run before any of those fields are read.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;

public class IndividualShareNoticeFragment$$ViewBinder<T extends IndividualShareNoticeFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
		View view;
		// Each field is looked up and then cast in two steps: findRequiredView fails with the
		// quoted field description when the id is missing from the layout, and castView fails when
		// the view does not match the field's declared type.
		view = finder.findRequiredView(source,
				R.id.individual_share_notice_information_listview,
				"field 'individual_share_notice_information_listview'");
		target.individual_share_notice_information_listview = finder.castView(
				view, R.id.individual_share_notice_information_listview,
				"field 'individual_share_notice_information_listview'");

		view = finder.findRequiredView(source, R.id.notic_btn,
				"field 'notic_btn'");
		target.notic_btn = finder.castView(view, R.id.notic_btn,
				"field 'notic_btn'");

		view = finder.findRequiredView(source, R.id.loadingScrollView,
				"field 'loadingScrollView'");
		target.loadingScrollView = finder.castView(view,
				R.id.loadingScrollView, "field 'loadingScrollView'");

		view = finder.findRequiredView(source, R.id.noticframe,
				"field 'noticframe'");
		target.noticframe = finder.castView(view, R.id.noticframe,
				"field 'noticframe'");
	}

	@Override
	public void unbind(T target) {
		// Nulling every field drops the fragment's references to a view hierarchy that has been
		// torn down.
		target.individual_share_notice_information_listview = null;
		target.notic_btn = null;
		target.loadingScrollView = null;
		target.noticframe = null;
	}
}
