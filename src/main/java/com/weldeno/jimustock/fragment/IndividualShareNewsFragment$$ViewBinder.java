/*
 * Binds the views of an IndividualShareNewsFragment from its layout and routes list item clicks to
 * initItemClick; unbind clears the four fields.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class IndividualShareNewsFragment$$ViewBinder<T extends IndividualShareNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.individual_share_information_listview, "field 'individual_share_information_listview' and method 'initItemClick'");
    target.individual_share_information_listview = finder.castView(view, R.id.individual_share_information_listview, "field 'individual_share_information_listview'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.initItemClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.news_btn, "field 'news_btn'");
    target.news_btn = finder.castView(view, R.id.news_btn, "field 'news_btn'");
    view = finder.findRequiredView(source, R.id.loadingScrollView, "field 'loadingScrollView'");
    target.loadingScrollView = finder.castView(view, R.id.loadingScrollView, "field 'loadingScrollView'");
    // The layout id newsfram is stored in the field named newsframe.
    view = finder.findRequiredView(source, R.id.newsfram, "field 'newsframe'");
    target.newsframe = finder.castView(view, R.id.newsfram, "field 'newsframe'");
  }

  @Override public void unbind(T target) {
    target.individual_share_information_listview = null;
    target.news_btn = null;
    target.loadingScrollView = null;
    target.newsframe = null;
  }
}
