/*
 * Binds the views of the watchlist fragment's layout to its fields by id, casting each to its
 * field type, and wires click listeners on the float button and the empty-state layout to the
 * fragment's handlers. reset drops those references again.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class AttentionFragmentV2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AttentionFragmentV2 target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.attentionv2_pull_layout, "field 'pull_layout'");
    target.pull_layout = (PullToRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.attentionv2_listview, "field 'listview'");
    target.listview = (JMSPageListView) view;
    view = finder.findRequiredView(source, R.id.attentionv2_buttonFloat, "field 'buttonFloat' and method 'buttonFloatOnclick'");
    target.buttonFloat = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          // The handler takes an ImageView, so the clicked view is cast to match.
          target.buttonFloatOnclick((ImageView) clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.attentionv2_addportfolio, "field 'emptyAdd' and method 'addPortfolio'");
    target.emptyAdd = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.addPortfolio();
        }
      });
    view = finder.findRequiredView(source, R.id.attentionv2_bottomlogo, "field 'attentionv2_bottomlogo'");
    target.attentionv2_bottomlogo = (TextView) view;
  }

  /**
   * Nulls every injected field, so the fragment stops referring to the old view hierarchy.
   */
  public static void reset(AttentionFragmentV2 target) {
    target.pull_layout = null;
    target.listview = null;
    target.buttonFloat = null;
    target.emptyAdd = null;
    target.attentionv2_bottomlogo = null;
  }
}
