/*
 * Binds the fragment's pull-to-refresh layout, paged list and empty-state text from the source by
 * resource id, and routes list item clicks to initItemClick with the raw list position, header
 * rows included. reset clears the same three fields so the views can be released.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;
import com.weldeno.commonlib.view.customlistview.JMSPageListView;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 *该类是通过代码生成器生成的，不要在此类中修改代码，如需修改请去该类的注解处理类中更改代码后重新编译程序生成结果
 */

public class DynamicFragment_V2$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final DynamicFragment_V2 target, Object source) {
    // findRequiredView throws when the id is absent and puts the description string in its
    // message, so a layout missing any of these ids fails at inject time.
    target.pull_layout = (PullToRefreshLayout) finder.findRequiredView(source, R.id.pull_layout, "field 'pull_layout'");
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview' and method 'initItemClick'");
    target.listview = (JMSPageListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          target.initItemClick(position);
        }
      });
    target.noData = (TextView) finder.findRequiredView(source, R.id.dynamic_noData, "field 'noData'");
  }

  public static void reset(DynamicFragment_V2 target) {
    target.pull_layout = null;
    target.listview = null;
    target.noData = null;
  }
}
