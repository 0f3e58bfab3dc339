/*
 * Takes a bank password and a fund password, sends them as bankPwd and fundPwd in a POST to the
 * balance-query endpoint under tag 1900, and shows the outcome in an alert dialog. requestData
 * checks both fields first and sends nothing while either is empty. onSuccess parses the raw
 * string reply as JSON: ErrorNo "0" means success, with OccurBalance as the balance, and any other
 * ErrorNo is a failure described by ErrorInfo. Both callbacks end the confirm button's loading
 * state, and every dialog reuses one AlertDialog.Builder.
 */
package com.weldeno.jimustock.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.TwoTextDialog;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;
import com.weldeno.commonlib.view.weight.ErrorView;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryBalanceActivity extends BaseActivity implements JMSNetworkCallBack {
    @Bind(R.id.bank_account_password)
    ClearEditText bank_password;
    @Bind(R.id.fund_password)
    ClearEditText fund_password;
    @Bind(R.id.pwd_empty_error)
    ErrorView errorView;
    @Bind(R.id.confirm_button)
    AccountButton confirmButton;


    TwoTextDialog twoTextDialog;
    AlertDialog.Builder dialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so that the inflated layout uses it.
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            this.setTheme(R.style.JMSThemeWhite);
        } else {
            this.setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_query_balance);
        ButterKnife.bind(this);
        setTitleBar();
        // Both password fields report their errors through the same errorView.
        bank_password.setErrorView(errorView);
        fund_password.setErrorView(errorView);

        twoTextDialog = new TwoTextDialog(QueryBalanceActivity.this);
        // One builder is reused, so each result overwrites the previous title, message and button
        // before show().
        dialogBuilder = new AlertDialog.Builder(this);
        findViewById(R.id.confirm_button).setOnClickListener(new QueryBalanceRequestListener(this));
    }

    public void setTitleBar() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.query_money));
        mTitleBar.setLeftViewOnClickListener(new QueryBalanceCloseListener(this));
    }

    public void requestData() {
        String bank_pwd = bank_password.getText().toString();
        String fund_pwd = fund_password.getText().toString();
        // The bank password is checked first, so when both fields are empty only the bank field
        // shows an error.
        if (TextUtils.isEmpty(bank_pwd)) {
            bank_password.setError(getResources().getString(R.string.password));
        } else if (TextUtils.isEmpty(fund_pwd)) {
            fund_password.setError(getResources().getString(R.string.password));
        } else {
            JMStockHttp http = new JMStockHttp<>(this);
            HttpParamsEntity paramsEntity = new HttpParamsEntity();
            paramsEntity.setHttpMethod(Request.Method.POST);
            paramsEntity.setUrl("https://stock-api.example/api/v1/trade/balanceQuery");
            paramsEntity.setmParams("bankPwd", bank_pwd);
            paramsEntity.setmParams("fundPwd", fund_pwd);
            // doStringRequest delivers the raw body, which is why onSuccess casts it to String and
            // parses the JSON itself.
            http.doStringRequest(paramsEntity, 1900, this);
        }
    }

    @Override
    public void onSuccess(int tag, Object o) {
        // Loading ends before the tag check, so it ends whatever tag arrives.
        confirmButton.loadingComplete();
        if (tag == 1900) {
            String requestBody = (String) o;
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(requestBody);
                // ErrorNo is compared with the string "0"; Android's JSONObject.getString also
                // turns a numeric 0 into "0".
                if (jsonObject.getString("ErrorNo").equals("0")) {
                    dialogBuilder.setTitle(getResources().getString(R.string.query_result));
                    // For example, an OccurBalance of "1250.00" is appended directly after the
                    // bank_balance label to form the message.
                    dialogBuilder.setMessage(getResources().getString(R.string.bank_balance) + jsonObject.getString("OccurBalance"));
                    dialogBuilder.setPositiveButton(getResources().getString(R.string.invest_qd), new QueryBalanceDialogCloseListener(this));
                    dialogBuilder.show();
                } else {
                    dialogBuilder.setTitle(getResources().getString(R.string.query_error));
                    dialogBuilder.setMessage(jsonObject.getString("ErrorInfo"));
                    dialogBuilder.setPositiveButton(getResources().getString(R.string.invest_qd), new QueryBalanceDialogCloseListener2(this));
                    dialogBuilder.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShort(this, R.drawable.toast_symbol_cancle, getResources().getString(R.string.query_fail));
            }
        }
    }

    @Override
    public void Failure(int tag, Object o) {
        confirmButton.loadingComplete();
        ResponseError error = (ResponseError) o;
        // A non-null error shows its message in the dialog; a null error falls back to the
        // query-failure toast.
        if (error != null) {
            dialogBuilder.setTitle(getResources().getString(R.string.query_error));
            dialogBuilder.setMessage(error.message);
            dialogBuilder.setPositiveButton(getResources().getString(R.string.invest_qd), new QueryBalanceDialogCloseListener3(this));
            dialogBuilder.show();
        } else {
            ToastUtils.showShort(this, R.drawable.toast_symbol_cancle, getResources().getString(R.string.query_fail));
        }
    }
}
