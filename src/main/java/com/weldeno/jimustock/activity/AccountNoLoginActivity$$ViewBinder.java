/*
 * Connects the logged-out account layout to AccountNoLoginActivity. bind stores the style toggle
 * in the activity's field and attaches click listeners to seven other views found by resource id,
 * each listener built from this binder and the target. Every lookup is required, so a view missing
 * from the layout stops binding with an error that names the quoted description.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldeno.jimustock.R;

public class AccountNoLoginActivity$$ViewBinder<T extends com.weldeno.jimustock.activity.AccountNoLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toggle is the only view kept in a field; all the others are looked up just to receive a
    // listener.
    view = finder.findRequiredView(source, R.id.account_style_togglebutton, "field 'styleToggleButton'");
    target.styleToggleButton = finder.castView(view, R.id.account_style_togglebutton, "field 'styleToggleButton'");
    view = finder.findRequiredView(source, R.id.account_stockcolor, "method 'editColor'");
    view.setOnClickListener(new AccountNoLoginEditColorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_us, "method 'aboutUs'");
    view.setOnClickListener(new AccountNoLoginAboutUsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.account_top_layout, "method 'account_top_layout'");
    view.setOnClickListener(new AccountNoLoginTopLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aboutus_login, "method 'toLogin'");
    view.setOnClickListener(new AccountNoLoginLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aboutus_register, "method 'toRegister'");
    view.setOnClickListener(new AccountNoLoginRegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.account_helpcenter, "method 'goHelper'");
    view.setOnClickListener(new AccountNoLoginHelperClickListener(this, target));
    view = finder.findRequiredView(source, R.id.account_chargestandard, "method 'goCharge'");
    view.setOnClickListener(new GoChargeClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Clears the single stored field. The listeners set in bind remain on their views.
    target.styleToggleButton = null;
  }
}
