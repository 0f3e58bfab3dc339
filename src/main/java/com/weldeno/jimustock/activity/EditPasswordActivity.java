/*
 * Password-change screen where the old, new and confirm fields share one ErrorView for messages.
 * changePwd checks the old password, then the new one, then the confirmation. It stops at the
 * first stage with an error and focuses that field. Only when all checks pass does it show the
 * button spinner and send request 1306 through AccountNetWork, with this activity as the callback.
 * Success saves the token from the JSON reply and closes the screen, while failure shows the error
 * text in the ErrorView.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.model.RegisterResponseModel;
import com.weldeno.jimustock.network.AccountNetWork;
import com.weldeno.jimustock.utils.SPUtility;

public class EditPasswordActivity extends BaseActivity implements JMSNetworkCallBack{
    private AccountNetWork netWork;

    @Bind(R.id.editpwd_old)
    ClearEditText tv_old;

    @Bind(R.id.editpwd_new)
    ClearEditText tv_new;

    @Bind(R.id.editpwd_confirm)
    ClearEditText tv_confirm;

    @Bind(R.id.editpwd_rootlayout)
    ViewGroup rootLayout;

    @Bind(R.id.editpwd_error)
    ErrorView errorView;

    @Bind(R.id.editpwd_button)
    AccountButton button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before setContentView so that the layout inflates with the
        // white or the default styling.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_editpwd);

        // Binding must follow setContentView, because the fields used below stay null until it
        // runs.
        ButterKnife.bind(this);

        initTitle();

        netWork = new AccountNetWork(getApplicationContext());

        ViewUtil.setupUI(this, rootLayout);

        // All three fields report to the same ErrorView, so one message line serves the whole
        // form.
        tv_confirm.setErrorView(errorView);
        tv_new.setErrorView(errorView);
        tv_old.setErrorView(errorView);

        tv_confirm.setIsShowClear(false);
        tv_new.setIsShowClear(false);
        tv_old.setIsShowClear(false);
    }

    public void initTitle(){
        mTitleBar.setCenterTitleView(getString(R.string.account_edit_pwd));
        mTitleBar.setLeftViewOnClickListener(new EditPasswordCloseListener(this));
    }

    @OnClick(R.id.editpwd_button)
    void changePwd(){
        // cancel and focusView carry the failing field out of each stage, and each stage returns
        // before the next one is checked.
        boolean cancel = false;
        View focusView = null;

        String old = tv_old.getText().toString();
        String newpwd = tv_new.getText().toString();
        String confirm = tv_confirm.getText().toString();

        //检查原密码有效性
        if(TextUtils.isEmpty(old)){
            tv_old.setError(getString(R.string.warn_inputpwd));
            focusView = tv_old;
            cancel = true;
        }else if(old.length()<6){
            tv_old.setError(getString(R.string.warn_pwd_length_min));
            focusView = tv_old;
            cancel = true;
        }else if(!old.matches("^[A-Za-z0-9\\\\^\\\\$\\\\.\\\\+\\\\*_@!#%&~=-]{6,32}$")){
            tv_old.setError(getString(R.string.warn_pwd_ruth));
            focusView = tv_old;
            cancel = true;
        }

        if(cancel){
            focusView.requestFocus();
            return;
        }

        //检查新密码有效性
        if(TextUtils.isEmpty(newpwd)){
            tv_new.setError(getString(R.string.warn_input_newpwd));
            focusView = tv_new;
            cancel = true;
        }else if(newpwd.length()<6){
            tv_new.setError(getString(R.string.warn_newpwd_length_min));
            focusView = tv_new;
            cancel = true;
        }else if(!newpwd.matches("^[A-Za-z0-9\\\\^\\\\$\\\\.\\\\+\\\\*_@!#%&~=-]{6,32}$")){
            tv_new.setError(getString(R.string.warn_newpwd_ruth));
            focusView = tv_new;
            cancel = true;
        }

        if(cancel){
            focusView.requestFocus();
            return;
        }

        //确认密码与新密码是否一致
        if(TextUtils.isEmpty(confirm)){
            tv_confirm.setError(getString(R.string.warn_confirmpwd_input));
            focusView = tv_confirm;
            cancel = true;
        }else if(!newpwd.equals(confirm)){
            tv_confirm.setError(getString(R.string.warn_pwd_noconfirm));
            focusView = tv_confirm;
            cancel = true;
        }

        if(cancel){
            focusView.requestFocus();
            return;
        }
        // The spinner is stopped again in both onSuccess and Failure.
        button.showLoading();
        //网络请求
        netWork.editPwd(1306,old,newpwd,null,this);

    }

    @Override
    public void onSuccess(int type, Object object) {
        // The callback type is not checked, so any success reply is treated as the password
        // change. A non-null JSON string is parsed and its token is saved under the token key; if
        // parsing yields null, the stored token is left as it was.
        String reponse = (String) object;
        if (reponse != null) {
            RegisterResponseModel registerResponseModel = new Gson().fromJson(reponse, RegisterResponseModel.class);
            if(registerResponseModel != null){
                SPUtility.add2SP(EditPasswordActivity.this, "token", registerResponseModel.token);
            }
        }
        button.loadingComplete();
        ToastUtils.showShort(this, R.drawable.toast_symbol_ok,getString(R.string.edit_success));
        finish();

    }

    @Override
    public void Failure(int type, Object object) {
        button.loadingComplete();
        ResponseError error = (ResponseError) object;
        String message;
        // A null error falls back to the edit_failed text, while a ResponseError with an empty
        // message shows nothing.
        if(error != null){
            message = error.message;
        }else {
            message = getString(R.string.edit_failed);
        }
        if(!TextUtils.isEmpty(message)){
            errorView.setErrorMessage(message);
        }
    }
}
