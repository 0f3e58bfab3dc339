/*
 * Binds the views of the assets layout to fields of an AssetsFragmentV2 and sends clicks on seven
 * of those views to the fragment's handler methods. inject must run after the layout exists. It
 * looks up each ID through the given Finder on source, casts the view to the field's type, and for
 * click targets attaches a listener that calls the matching fragment method. reset sets the same
 * twenty fields back to null so the fragment keeps no view references once its view is gone.
 * Listeners stay attached to the views.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class AssetsFragmentV2$$ViewInjector {
  /**
   * findRequiredView fails with an exception when an ID is missing from source, and the quoted
   * text names the field or method in that error. A layout that puts a different widget type under
   * one of these IDs fails at the cast instead. target is final because the anonymous listeners
   * below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.weldeno.jimustock.fragment.AssetsFragmentV2 target, Object source) {
    target.pull_layout = (uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout) finder.findRequiredView(source, R.id.assets_pullrefresh, "field 'pull_layout'");
    target.tv_total_uni = (android.widget.TextView) finder.findRequiredView(source, R.id.assets_total_uni, "field 'tv_total_uni'");
    target.tv_total_one = (android.widget.TextView) finder.findRequiredView(source, R.id.assets_total_one, "field 'tv_total_one'");
    target.tv_assets_float = (android.widget.TextView) finder.findRequiredView(source, R.id.assets_float, "field 'tv_assets_float'");
    target.tv_canUse = (android.widget.TextView) finder.findRequiredView(source, R.id.assets_canuse, "field 'tv_canUse'");
    target.tv_canWithdraw = (android.widget.TextView) finder.findRequiredView(source, R.id.assets_withdraw, "field 'tv_canWithdraw'");
    target.tv_persentPosition = (android.widget.TextView) finder.findRequiredView(source, R.id.assets_persent_position, "field 'tv_persentPosition'");
    target.btn2Account = (android.widget.Button) finder.findRequiredView(source, R.id.assetsfragment_toAccount, "field 'btn2Account'");
    target.btn2Bank = (android.widget.Button) finder.findRequiredView(source, R.id.assetsfragment_tobank, "field 'btn2Bank'");
    // One local is reused for every view that gets a listener, whether or not it also gets a
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.assets_mydeal, "field 'toDeal' and method 'assetsClicked'");
    target.toDeal = (android.widget.RelativeLayout) view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls assetsClicked once. The clicked View p0 is not passed on to the fragment.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.assetsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.assets_transferhistory, "field 'toHistory' and method 'toHistory'");
    target.toHistory = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toHistory();
        }
      });
    // The field name avourable and the method showmianyong must match the fragment's members
    // exactly as spelled.
    view = finder.findRequiredView(source, R.id.assets_favourable, "field 'avourable' and method 'showmianyong'");
    target.avourable = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showmianyong();
        }
      });
    target.tv_positionProfit = (android.widget.TextView) finder.findRequiredView(source, R.id.assets_position_profit, "field 'tv_positionProfit'");
    target.tv_positionMarket = (android.widget.TextView) finder.findRequiredView(source, R.id.assets_positionMarket, "field 'tv_positionMarket'");
    target.tv_unsettel = (android.widget.TextView) finder.findRequiredView(source, R.id.assets_unsettle, "field 'tv_unsettel'");
    target.iv_top_dollar = (android.widget.ImageView) finder.findRequiredView(source, R.id.assets_top_dollar, "field 'iv_top_dollar'");
    target.alert_image = (android.widget.ImageView) finder.findRequiredView(source, R.id.asset_alert_image, "field 'alert_image'");
    target.tv_message = (android.widget.TextView) finder.findRequiredView(source, R.id.asset_alert_message, "field 'tv_message'");
    target.button = (com.weldeno.commonlib.view.weight.AccountButton) finder.findRequiredView(source, R.id.asset_alert_btn, "field 'button'");
    target.alertLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.asset_alert_layout, "field 'alertLayout'");
    // The four views from here on get a click listener but no field, so reset has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.assets_document, "method 'aboutDocument'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.aboutDocument();
        }
      });
    view = finder.findRequiredView(source, R.id.assets_myposition, "method 'showPositions'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showPositions();
        }
      });
    view = finder.findRequiredView(source, R.id.account_zrzj, "method 'showTransferFund'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showTransferFund();
        }
      });
    view = finder.findRequiredView(source, R.id.account_zczj, "method 'Withdrawfunds'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Withdrawfunds();
        }
      });
  }

  /**
   * Clears every field that inject assigned, in the same order. The click listeners remain on the
   * views and still reference target.
   */
  public static void reset(com.weldeno.jimustock.fragment.AssetsFragmentV2 target) {
    target.pull_layout = null;
    target.tv_total_uni = null;
    target.tv_total_one = null;
    target.tv_assets_float = null;
    target.tv_canUse = null;
    target.tv_canWithdraw = null;
    target.tv_persentPosition = null;
    target.btn2Account = null;
    target.btn2Bank = null;
    target.toDeal = null;
    target.toHistory = null;
    target.avourable = null;
    target.tv_positionProfit = null;
    target.tv_positionMarket = null;
    target.tv_unsettel = null;
    target.iv_top_dollar = null;
    target.alert_image = null;
    target.tv_message = null;
    target.button = null;
    target.alertLayout = null;
  }
}
