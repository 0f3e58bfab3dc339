/*
 * Fills the view fields of an IndividualShareFundsFragment from a layout and clears them again.
 * bind looks up each id in source with findRequiredView, casts the result to the field's type with
 * castView and stores it on the target. unbind sets the same seventeen fields back to null.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class IndividualShareFundsFragment$$ViewBinder<T extends IndividualShareFundsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here. The
   * quoted text names the field that could not be bound in the resulting error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is cast to ScrollView, the declared type of fundScrollView, before it is stored.
    view = finder.findRequiredView(source, R.id.fund_scrollView, "field 'fundScrollView'");
    target.fundScrollView = finder.castView(view, R.id.fund_scrollView, "field 'fundScrollView'");
    view = finder.findRequiredView(source, R.id.pieViewLayout, "field 'pieViewLayout'");
    target.pieViewLayout = finder.castView(view, R.id.pieViewLayout, "field 'pieViewLayout'");
    view = finder.findRequiredView(source, R.id.itemTipImg, "field 'itemTipImg'");
    // No cast is needed here because itemTipImg is declared as a plain View.
    target.itemTipImg = view;
    view = finder.findRequiredView(source, R.id.fundBarChart, "field 'fundBarChart'");
    target.fundBarChart = finder.castView(view, R.id.fundBarChart, "field 'fundBarChart'");
    // The five number labels and the five date labels below are bound one by one. setChartLabels
    // later reads them in index order 1 to 5.
    view = finder.findRequiredView(source, R.id.fund_chart_num1, "field 'fund_chart_num1'");
    target.fund_chart_num1 = finder.castView(view, R.id.fund_chart_num1, "field 'fund_chart_num1'");
    view = finder.findRequiredView(source, R.id.fund_chart_num2, "field 'fund_chart_num2'");
    target.fund_chart_num2 = finder.castView(view, R.id.fund_chart_num2, "field 'fund_chart_num2'");
    view = finder.findRequiredView(source, R.id.fund_chart_num3, "field 'fund_chart_num3'");
    target.fund_chart_num3 = finder.castView(view, R.id.fund_chart_num3, "field 'fund_chart_num3'");
    view = finder.findRequiredView(source, R.id.fund_chart_num4, "field 'fund_chart_num4'");
    target.fund_chart_num4 = finder.castView(view, R.id.fund_chart_num4, "field 'fund_chart_num4'");
    view = finder.findRequiredView(source, R.id.fund_chart_num5, "field 'fund_chart_num5'");
    target.fund_chart_num5 = finder.castView(view, R.id.fund_chart_num5, "field 'fund_chart_num5'");
    view = finder.findRequiredView(source, R.id.fund_chart_date1, "field 'fund_chart_date1'");
    target.fund_chart_date1 = finder.castView(view, R.id.fund_chart_date1, "field 'fund_chart_date1'");
    view = finder.findRequiredView(source, R.id.fund_chart_date2, "field 'fund_chart_date2'");
    target.fund_chart_date2 = finder.castView(view, R.id.fund_chart_date2, "field 'fund_chart_date2'");
    view = finder.findRequiredView(source, R.id.fund_chart_date3, "field 'fund_chart_date3'");
    target.fund_chart_date3 = finder.castView(view, R.id.fund_chart_date3, "field 'fund_chart_date3'");
    view = finder.findRequiredView(source, R.id.fund_chart_date4, "field 'fund_chart_date4'");
    target.fund_chart_date4 = finder.castView(view, R.id.fund_chart_date4, "field 'fund_chart_date4'");
    view = finder.findRequiredView(source, R.id.fund_chart_date5, "field 'fund_chart_date5'");
    target.fund_chart_date5 = finder.castView(view, R.id.fund_chart_date5, "field 'fund_chart_date5'");
    // The title and tip are bound like any other field, but drawBarChart is what makes them
    // visible.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'bar_title'");
    target.bar_title = finder.castView(view, R.id.bar_title, "field 'bar_title'");
    view = finder.findRequiredView(source, R.id.bar_tip, "field 'bar_tip'");
    target.bar_tip = finder.castView(view, R.id.bar_tip, "field 'bar_tip'");
    // The progress bar is bound last, and Failure hides it when a request fails.
    view = finder.findRequiredView(source, R.id.loadingScrollView, "field 'loadingScrollView'");
    target.loadingScrollView = finder.castView(view, R.id.loadingScrollView, "field 'loadingScrollView'");
  }

  /**
   * Drops every reference that bind set, so the fragment holds no views from a destroyed layout.
   * After this call any use of these fields needs a new bind first.
   */
  @Override public void unbind(T target) {
    target.fundScrollView = null;
    target.pieViewLayout = null;
    target.itemTipImg = null;
    target.fundBarChart = null;
    target.fund_chart_num1 = null;
    target.fund_chart_num2 = null;
    target.fund_chart_num3 = null;
    target.fund_chart_num4 = null;
    target.fund_chart_num5 = null;
    target.fund_chart_date1 = null;
    target.fund_chart_date2 = null;
    target.fund_chart_date3 = null;
    target.fund_chart_date4 = null;
    target.fund_chart_date5 = null;
    target.bar_title = null;
    target.bar_tip = null;
    target.loadingScrollView = null;
  }
}
