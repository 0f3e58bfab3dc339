/*
 * Connects the asset screen's layout to an AssetsFragment. bind looks up each view by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. Some
 * rows also get a click listener built from this binder and the target. unbind only clears the
 * view fields it stored. Click listeners stay attached to their views, and the four views bound
 * only for clicks have no field to clear.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

/**
 * The type parameter lets the same binder serve AssetsFragment or any subclass of it, since every
 * assignment goes through the target's package-visible fields.
 */
public class AssetsFragment$$ViewBinder<T extends AssetsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is inflated, because every lookup is required. A missing id makes
   * ButterKnife's findRequiredView throw, and the quoted description (field and/or method name)
   * appears in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // castView performs the unchecked cast to the field's type. If the view in the layout has a
    // different class, the cast fails at bind time rather than later when the field is used.
    target.pull_layout = finder.castView((View) finder.findRequiredView(source, R.id.assets_pullrefresh, "field 'pull_layout'"), R.id.assets_pullrefresh, "field 'pull_layout'");
    target.tv_total_uni = finder.castView((View) finder.findRequiredView(source, R.id.assets_total_uni, "field 'tv_total_uni'"), R.id.assets_total_uni, "field 'tv_total_uni'");
    target.tv_total_one = finder.castView((View) finder.findRequiredView(source, R.id.assets_total_one, "field 'tv_total_one'"), R.id.assets_total_one, "field 'tv_total_one'");
    target.tv_total_one_default = finder.castView((View) finder.findRequiredView(source, R.id.assets_total_one_default, "field 'tv_total_one_default'"), R.id.assets_total_one_default, "field 'tv_total_one_default'");
    target.tv_assets_float = finder.castView((View) finder.findRequiredView(source, R.id.assets_float, "field 'tv_assets_float'"), R.id.assets_float, "field 'tv_assets_float'");
    target.tv_canUse = finder.castView((View) finder.findRequiredView(source, R.id.assets_canuse, "field 'tv_canUse'"), R.id.assets_canuse, "field 'tv_canUse'");
    target.tv_canWithdraw = finder.castView((View) finder.findRequiredView(source, R.id.assets_withdraw, "field 'tv_canWithdraw'"), R.id.assets_withdraw, "field 'tv_canWithdraw'");
    target.tv_persentPosition = finder.castView((View) finder.findRequiredView(source, R.id.assets_persent_position, "field 'tv_persentPosition'"), R.id.assets_persent_position, "field 'tv_persentPosition'");
    target.btn2Account = finder.castView((View) finder.findRequiredView(source, R.id.assetsfragment_toAccount, "field 'btn2Account'"), R.id.assetsfragment_toAccount, "field 'btn2Account'");
    target.btn2Bank = finder.castView((View) finder.findRequiredView(source, R.id.assetsfragment_tobank, "field 'btn2Bank'"), R.id.assetsfragment_tobank, "field 'btn2Bank'");
    // One local is reused for each view that needs both a field and a listener, so the view is
    // looked up only once for the two purposes.
    View view;
    // The description names both the field and the click method, because a missing view breaks
    // both of them.
    view = (View) finder.findRequiredView(source, R.id.assets_mydeal, "field 'toDeal' and method 'assetsClicked'");
    target.toDeal = finder.castView(view, R.id.assets_mydeal, "field 'toDeal'");
    // The listener gets this binder and the target. The click is tied to the fragment instance
    // being bound, not to the view.
    view.setOnClickListener(new AssetsClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.assets_transferhistory, "field 'toHistory' and method 'toHistory'");
    target.toHistory = finder.castView(view, R.id.assets_transferhistory, "field 'toHistory'");
    view.setOnClickListener(new AssetsFragmentToHistoryClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.assets_withholding, "field 'withholding' and method 'toWithholding'");
    target.withholding = finder.castView(view, R.id.assets_withholding, "field 'withholding'");
    view.setOnClickListener(new AssetsFragmentToWithholdingClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.assets_favourable, "field 'avourable' and method 'showmianyong'");
    target.avourable = finder.castView(view, R.id.assets_favourable, "field 'avourable'");
    view.setOnClickListener(new AssetsFragmentShowMianyongClickListener(this, target));
    target.tv_positionProfit = finder.castView((View) finder.findRequiredView(source, R.id.assets_position_profit, "field 'tv_positionProfit'"), R.id.assets_position_profit, "field 'tv_positionProfit'");
    target.tv_positionMarket = finder.castView((View) finder.findRequiredView(source, R.id.assets_positionMarket, "field 'tv_positionMarket'"), R.id.assets_positionMarket, "field 'tv_positionMarket'");
    target.tv_unsettel = finder.castView((View) finder.findRequiredView(source, R.id.assets_unsettle, "field 'tv_unsettel'"), R.id.assets_unsettle, "field 'tv_unsettel'");
    target.iv_top_dollar = finder.castView((View) finder.findRequiredView(source, R.id.assets_top_dollar, "field 'iv_top_dollar'"), R.id.assets_top_dollar, "field 'iv_top_dollar'");
    target.alert_image = finder.castView((View) finder.findRequiredView(source, R.id.asset_alert_image, "field 'alert_image'"), R.id.asset_alert_image, "field 'alert_image'");
    target.tv_message = finder.castView((View) finder.findRequiredView(source, R.id.asset_alert_message, "field 'tv_message'"), R.id.asset_alert_message, "field 'tv_message'");
    target.button = finder.castView((View) finder.findRequiredView(source, R.id.asset_alert_btn, "field 'button'"), R.id.asset_alert_btn, "field 'button'");
    target.alertLayout = finder.castView((View) finder.findRequiredView(source, R.id.asset_alert_layout, "field 'alertLayout'"), R.id.asset_alert_layout, "field 'alertLayout'");
    target.tv_dataTime = finder.castView((View) finder.findRequiredView(source, R.id.assets_dataTime, "field 'tv_dataTime'"), R.id.assets_dataTime, "field 'tv_dataTime'");
    // From here on the views get only a click listener and no field, so unbind has nothing to
    // clear for them.
    view = (View) finder.findRequiredView(source, R.id.assets_document, "method 'aboutDocument'");
    view.setOnClickListener(new AssetsFragmentAboutDocumentClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.assets_myposition, "method 'showPositions'");
    view.setOnClickListener(new AssetsFragmentShowPositionsClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.account_zrzj, "method 'showTransferFund'");
    view.setOnClickListener(new AssetsFragmentTransferFundClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.account_zczj, "method 'Withdrawfunds'");
    view.setOnClickListener(new AssetsFragmentWithdrawFundsClickListener(this, target));
  }

  /**
   * Nulls every field that bind assigned, so the fragment holds no view references after its views
   * are torn down. Listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them. Any field added to bind must also
    // be added here, or the fragment will keep a stale view.
    target.pull_layout = null;
    target.tv_total_uni = null;
    target.tv_total_one = null;
    target.tv_total_one_default = null;
    target.tv_assets_float = null;
    target.tv_canUse = null;
    target.tv_canWithdraw = null;
    target.tv_persentPosition = null;
    target.btn2Account = null;
    target.btn2Bank = null;
    target.toDeal = null;
    target.toHistory = null;
    target.withholding = null;
    target.avourable = null;
    target.tv_positionProfit = null;
    target.tv_positionMarket = null;
    target.tv_unsettel = null;
    target.iv_top_dollar = null;
    target.alert_image = null;
    target.tv_message = null;
    target.button = null;
    target.alertLayout = null;
    target.tv_dataTime = null;
  }
}
