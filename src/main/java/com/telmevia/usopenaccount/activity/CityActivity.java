package com.telmevia.usopenaccount.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telmevia.R;
import com.telmevia.usopenaccount.View.CitySelectPopWindows;
import com.telmevia.usopenaccount.View.InterfaceA;
import com.telmevia.usopenaccount.model.CityModel;
import com.telmevia.usopenaccount.network.BaseMessageNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.ViewUtil;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.commonlib.view.weight.ClearEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CityActivity extends BaseActivity implements InterfaceA, JMSNetworkCallBack {

    RelativeLayout rootLayout;//软键盘收起父布局
    private LinearLayout contentLayout;//内容布局
    private TextView cityTextView;//选择的城市
    private RelativeLayout clickLayout;//点击显示popwindow
    private String area;
    private String city;
    private String address;
    ClearEditText addressEdit;
    CitySelectPopWindows popWindow;//城市列表
    private AccountButton submitButton;//提交按钮
    private String regex;
    private Pattern pattern;
    private Matcher matcher;
    private String inputText;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        submitButton = (AccountButton) findViewById(R.id.login_button);
        //限制可输入的字符范围
        regex = "^[\\u0000-\\u9FA5]+$";
        pattern = Pattern.compile(regex);
        rootLayout = (RelativeLayout) findViewById(R.id.lin);
        contentLayout = (LinearLayout) findViewById(R.id.lin1);
        cityTextView = (TextView) findViewById(R.id.tx1);
        clickLayout = (RelativeLayout) findViewById(R.id.re1);
        progressBar = (ProgressBar) findViewById(R.id.progras);
        addressEdit = (ClearEditText) findViewById(R.id.tx2);
        addressEdit.setOnEditorActionListener(new EnterKeyListener(this));
        popWindow = new CitySelectPopWindows(this, getApplicationContext(), 0);
        popWindow.settext(this);
        popWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        //点击显示popwindow
        clickLayout.setOnClickListener(new ShowPopupListener(this));
        initTitleBar3();
        ViewUtil.setupUI(this,rootLayout);
        initdata();

    }


    
    public void setCity(String text) {
        cityTextView.setText(text);

    }


    /**
     * 设置点击监听器
     */
    private void initTitleBar3() {
        mTitleBar.setCenterTitleView(getResources().getString(R.string.Address));
        mTitleBar.setLogoViewOnClickListener(new OpenMessageListener(this));
    }

    /**
     * 获取默认城市
      */
    public void initdata() {
        BaseMessageNetWork mBaseMessageNetWork = new BaseMessageNetWork(this);
        if (TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
            ToastUtils.showShort(this, R.drawable.toast_symbol_warn, getString(R.string.error_noAccountid));
            return;
        }
        mBaseMessageNetWork.getCity(158, this, ComApplication.getFirstAccountId());
    }

    public void senddata() {
        BaseMessageNetWork mBaseMessageNetWork = new BaseMessageNetWork(this);
        if (TextUtils.isEmpty(ComApplication.getFirstAccountId())) {
            ToastUtils.showShort(this, R.drawable.toast_symbol_warn, getString(R.string.error_noAccountid));
            return;
        }
        mBaseMessageNetWork.sendAddress(159, area, city, addressEdit.getText() + "", this, ComApplication.getFirstAccountId());
    }


    @Override
    public void selected(String province, String city) {
        area =province;
        this.city = city;
        cityTextView.setText(city);
    }
    
    /**
     * 按钮点击事件
      */
    public void oncliks(View v) {
        if (TextUtils.isEmpty(area) || TextUtils.isEmpty(city) || StringUtil.isBlank(addressEdit.getText().toString())) {
            Toast.makeText(CityActivity.this, getResources().getString(R.string.alltext), Toast.LENGTH_SHORT).show();
        } else {
            inputText = addressEdit.getText().toString();
            matcher = pattern.matcher(inputText);
            if (!matcher.matches()) {
                Toast.makeText(CityActivity.this, getResources().getString(R.string.specialtext), Toast.LENGTH_SHORT).show();
            } else {
                senddata();
                submitButton.showLoading();
            }
        }

    }

    @Override
    public void onSuccess(int what, Object data) {
        submitButton.loadingComplete();
        if (what == 158) {
            CityModel request = (CityModel) data;
            if (request != null) {
                if (!TextUtils.isEmpty(request.Area)) {
                    area = request.Area;
                }
                if (!TextUtils.isEmpty(request.City)) {
                    city = request.City;
                }
                if (!TextUtils.isEmpty(request.Address)) {
                    address = request.Address;
                }
                if (!TextUtils.isEmpty(request.Area) && !TextUtils.isEmpty(request.City)) {
                    cityTextView.setText(city);
                }
                addressEdit.setText(address);
            }
            progressBar.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }else if (what == 159){
            startActivity( new Intent(this,LikeTestActivity.class));
            finish();
        }
    }

    @Override
    public void Failure(int what, Object data) {
        submitButton.loadingComplete();
        if (what == 158) {
            progressBar.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
        ToastUtils.showError(this, (ResponseError) data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(CityActivity.this, BaseMessageActivity.class));
    }

    TextWatcher textWatcher = new StringFilterWatcher(this);

    public static String StringFilter(String str) throws PatternSyntaxException {
        String regEx = "[/\\:*?<>|\"\n\t]"; //要过滤掉的字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

}
