/*
 * Wires the login screen's views into LoginActivity's package-private fields and attaches its
 * three click handlers. bind must run after the layout is set, because each findRequiredView looks
 * its id up in source and fails with the quoted field or method text when that view is absent.
 * castView then checks the found view against the field's type. unbind drops the field references
 * so the activity stops holding these views after teardown.
 */
package com.weldeno.jimustock.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.view.weight.ImageCodeView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.et_name = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.login_name,
				"field 'et_name'"), R.id.login_name, "field 'et_name'");
		target.et_pw = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.login_pwd,
				"field 'et_pw'"), R.id.login_pwd, "field 'et_pw'");
		// The password-status view is both stored in a field and given a click listener, so it is
		// looked up once and reused for both steps.
		View pwdStatusView = (View) finder.findRequiredView(source, R.id.login_pwdShowstatus,
				"field 'tv_pwdstatus' and method 'changePWDStatus'");
		target.tv_pwdstatus = (TextView) finder.castView(pwdStatusView, R.id.login_pwdShowstatus, "field 'tv_pwdstatus'");
		pwdStatusView.setOnClickListener(new ChangePwdStatusListener(this, target));
		target.imageCodeView = (ImageCodeView) finder.castView((View) finder.findRequiredView(source,
				R.id.login_imagecodelayout, "field 'imageCodeView'"), R.id.login_imagecodelayout,
				"field 'imageCodeView'");
		target.rootLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.login_rootLayout,
				"field 'rootLayout'"), R.id.login_rootLayout, "field 'rootLayout'");
		target.errorView = (ErrorView) finder.castView((View) finder.findRequiredView(source, R.id.login_error,
				"field 'errorView'"), R.id.login_error, "field 'errorView'");
		// The button follows the same pattern: one lookup serves the field and its click listener.
		// The login_withxiaomi view below only gets a listener and has no field.
		View buttonView = (View) finder.findRequiredView(source, R.id.login_button, "field 'button' and method 'temptoLogin'");
		target.button = (AccountButton) finder.castView(buttonView, R.id.login_button, "field 'button'");
		buttonView.setOnClickListener(new TemptoLoginListener(this, target));
		((View) finder.findRequiredView(source, R.id.login_withxiaomi, "method 'temptoLoginWithMi'"))
				.setOnClickListener(new TemptoLoginWithMiListener(this, target));
	}

	@Override
	public void unbind(T target) {
		// Only the seven bound fields are cleared here; the click listeners set in bind stay
		// attached to their views.
		target.et_name = null;
		target.et_pw = null;
		target.tv_pwdstatus = null;
		target.imageCodeView = null;
		target.rootLayout = null;
		target.errorView = null;
		target.button = null;
	}

}
