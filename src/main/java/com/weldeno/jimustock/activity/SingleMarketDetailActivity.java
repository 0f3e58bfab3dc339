/*
 * Shows a sheet of market figures for one stock. onCreate applies the saved theme, binds the
 * views, and reads the symbol, stock type, exchange code and a StockDetailInfo from the launching
 * Intent. It then issues one HTTP request for StockMarketData and shows a loading dialog. The
 * result returns through the JMSNetworkCallBack methods: onSuccess fills the views from the
 * Intent's StockDetailInfo and the response together, and Failure dismisses the dialog and shows
 * the error. A missing or unformattable figure is shown as "--".
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.http.HttpParamsEntity;
import com.weldeno.commonlib.http.JMStockHttp;
import com.weldeno.commonlib.model.StockDetailInfo;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.model.StockMarketData;
import com.weldeno.jimustock.utils.SPUtility;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class SingleMarketDetailActivity extends BaseActivity implements JMSNetworkCallBack{

    @Bind(R.id.tv_open)  TextView tv_open;
    @Bind(R.id.tv_pre_close) TextView tv_pre_close;
    @Bind(R.id.tv_52weekhigh) TextView tv_52weekhigh;
    @Bind(R.id.tv_52weeklow) TextView tv_52weeklow;
    @Bind(R.id.tv_high) TextView tv_high;
    @Bind(R.id.tv_low) TextView tv_low;
    @Bind(R.id.tv_turnover_Volume) TextView tv_turnover_Volume;
    @Bind(R.id.tv_turnover_amount) TextView tv_turnover_amount;
    @Bind(R.id.tv_market_value) TextView tv_market_value;
    @Bind(R.id.tv_total_stock_price) TextView tv_total_stock_price;
    @Bind(R.id.tv_circulating_principal) TextView tv_circulating_principal;
    @Bind(R.id.tv_high_stop) TextView tv_high_stop;
    @Bind(R.id.tv_low_stop) TextView tv_low_stop;
    @Bind(R.id.tv_30_average_volume) TextView tv_30_average_volume;
    @Bind(R.id.tv_total_surplus_rate_ttm) TextView tv_total_surplus_rate_ttm;
    @Bind(R.id.tv_market_net_rate) TextView tv_market_net_rate;
    @Bind(R.id.tv_market_pin_ratio) TextView tv_market_pin_ratio;
    @Bind(R.id.tv_total_surplus_rate_lyr) TextView tv_total_surplus_rate_lyr;
    @Bind(R.id.tv_each_profit) TextView tv_each_profit;
    @Bind(R.id.tv_each_assets) TextView tv_each_assets;
    private String symbol;
    private StockDetailInfo stockDetail;
    private String stockType;
    private String exchangeCode;
    /**
     * Parsed from the stock_type extra. setTextValue uses three decimals when it is 1 or 3 and two
     * decimals otherwise.
     */
    private int marketType;
    private String defaultText = "--";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置主题
        boolean isWhite = SPUtility.getBoolean2SP(this, "isWhiteStyle");
        // The theme comes from the saved isWhiteStyle flag and is applied before setContentView,
        // because the layout is inflated with whichever theme is active at that moment.
        if (isWhite)
        {
            setTheme(R.style.JMSThemeWhite);
        }else{
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_single_market_detail);
        ButterKnife.bind(this);
        // Must run before requestMarketData, which builds its query from symbol, stockType and
        // exchangeCode.
        loadIntentData();
        initTitleBar17();
        requestMarketData();
        showLoadingDialog();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent!=null)
        {
            // Without a StockDetailInfo extra the activity finishes. The symbol and the title are
            // set only when a symbol extra is also present.
            if (intent.getSerializableExtra("StockDetailInfo")!=null)
            {
                stockDetail = (StockDetailInfo) intent.getSerializableExtra("StockDetailInfo");
                if (intent.getStringExtra("symbol")!=null)
                {
                    symbol = intent.getStringExtra("symbol");
                    if (stockDetail != null) {
                        // The title falls back from ChineseName to Name, and to the detail_gphq
                        // string when both are empty.
                        String title = TextUtils.isEmpty(stockDetail.ChineseName) ? stockDetail.Name
                                : stockDetail.ChineseName;
                        mTitleBar.setCenterTitleView(TextUtils.isEmpty(title) ? getResources().getString(
                                R.string.detail_gphq ) : title);
                    }
                    mTitleBar.setBelowTitleText(symbol);
                }
                stockType = intent.getStringExtra("stock_type");
                // The string form is kept for the request query, and the int form picks the
                // decimal count, e.g. "3" gives three-decimal prices. Integer.parseInt throws
                // NumberFormatException if the extra is missing or not numeric.
                marketType = Integer.parseInt(stockType);
                exchangeCode = intent.getStringExtra("exchange_code");
            }else{
                finish();
            }
        }else{
            finish();
        }
    }

    private void initTitleBar17() {
        mTitleBar.setLeftViewOnClickListener(new SingleMarketDetailFinishClickListener(this));
    }

    /**
     * 请求行情数据
     */
    private void requestMarketData() {
        // Example: symbol 600000, stockType 1 and an empty exchangeCode give a query ending
        // "?symbol=600000&stockType=1". The exchangeCode parameter is appended only when it is
        // non-empty.
        StringBuffer buffer = new StringBuffer("http://stock-api.example/api/v1/market/getStockMarketData?symbol="+symbol);
        buffer.append("&stockType=" + stockType);
        if (!TextUtils.isEmpty(exchangeCode)) {
            buffer.append("&exchangeCode=" + exchangeCode);
        }
        JMStockHttp<StockMarketData> aHttp = new JMStockHttp<StockMarketData>(this);
        HttpParamsEntity params = new HttpParamsEntity();
        params.setHttpMethod(0);
        params.setUrl(buffer.toString());
        Type aType = new SingleMarketDetailTypeToken(this).getType();
        params.setType(aType);
        // onSuccess binds data only for requestCode 1511, so this value and that case must match.
        aHttp.doRequest(params, 1511, this);
    }

    private void showLoadingDialog() {
        loadingDialog = DialogUtil.createLoadingDialog(this, getResources().getString(R.string.loading));
        loadingDialog.show();
    }

    /**
     * Shared null handling for the price-like fields: a present value goes through setTextValue
     * with its market-dependent decimals, and a null value shows "--".
     */
    private void setDecimalOrDefault(TextView view, BigDecimal value) {
        if (value != null) {
            setTextValue(view, value);
        } else {
            view.setText(defaultText);
        }
    }
    private void bindMarketData(StockMarketData response) {
        // Nothing is written when either the response or the Intent's StockDetailInfo is null.
        // Open, previous close, the 52-week and daily high and low, volume and market cap come
        // from stockDetail; every other figure comes from the response.
        if (response != null && stockDetail!=null) {
            //今开
            //昨收
            //52周最高
            //52周最低
            //最高
            //最低
            //成交量
            //成交金额
            //市值
            //总股本
            //流通股本
            //涨停
            //跌停
            //30日均量
            //滚动市盈率
            //市净率
            //市销率
            //动态市盈率
            //每股收益
            //每股净资产

            setDecimalOrDefault(tv_open, stockDetail.Open);
            setDecimalOrDefault(tv_pre_close, stockDetail.PreviousClose);

            setDecimalOrDefault(tv_52weekhigh, stockDetail.High52Weeks);
            setDecimalOrDefault(tv_52weeklow, stockDetail.Low52Weeks);

            setDecimalOrDefault(tv_high, stockDetail.High);
            setDecimalOrDefault(tv_low, stockDetail.Low);

            if (stockDetail.Volume != null) {
                // Volume is formatted by getSuitedUnitInteger and suffixed with the detail_gu
                // string, unlike the other quantities, which go through setUnitText.
                tv_turnover_Volume.setText(BigDecimalUtility.getSuitedUnitInteger(stockDetail.Volume) + getString(R.string.detail_gu));
            } else {
                tv_turnover_Volume.setText(defaultText);
            }

            setUnitText(tv_turnover_amount, response.Amount);
            setUnitText(tv_market_value, stockDetail.MarketCap);

            setUnitText(tv_total_stock_price, response.Equity);
            setUnitText(tv_circulating_principal, response.LIQUI);

            setDecimalOrDefault(tv_high_stop, response.HighLimit);
            setDecimalOrDefault(tv_low_stop, response.LowerLimit);
            setUnitText(tv_30_average_volume, response.AverageOf30);

            setDecimalOrDefault(tv_total_surplus_rate_ttm, response.TrailingTwelveMonths);
            // PB, EPS and BVPS always use two decimals through setDecimal2Text, whatever the
            // marketType.
            setDecimal2Text(tv_market_net_rate, response.PB);
            setUnitText(tv_market_pin_ratio, response.PS);
            setDecimalOrDefault(tv_total_surplus_rate_lyr, response.LastYearRatio);
            setDecimal2Text(tv_each_profit, response.EPS);
            setDecimal2Text(tv_each_assets, response.BVPS);
        }
    }

    /**
     * An exception from getSuitedUnit is caught and the view falls back to "--", so one
     * unformattable value does not stop bindMarketData from filling the remaining views.
     */
    private void setUnitText(TextView view, BigDecimal value) {
        if (value != null) {
            try {
                view.setText(BigDecimalUtility.getSuitedUnit(value));
            } catch (Exception e) {
                view.setText(defaultText);
            }
        } else {
            view.setText(defaultText);
        }
    }

    private void setDecimal2Text(TextView view, BigDecimal value) {
        if (value != null) {
            view.setText(BigDecimalUtility.ToDecimal2(value));
        } else {
            view.setText(defaultText);
        }
    }
    @Override
    public void onSuccess(int requestCode, Object response) {
        // Only requestCode 1511 is handled here; for any other code the loading dialog stays open.
        switch (requestCode)
        {
            case 1511://行情
                bindMarketData((StockMarketData) response);
                loadingDialog.dismiss();
                break;
        }
    }

    @Override
    public void Failure(int requestCode, Object errorInfo) {
        // Dismisses the dialog for any request code before handing errorInfo to showError.
        loadingDialog.dismiss();
        //显示错误类型
        showError(errorInfo);
    }
    public void setTextValue(TextView textView, BigDecimal value) {
        // Example: marketType 1 or 3 formats through ToDecimal3, and any other value, including
        // the default 0, formats through ToDecimal2.
        if (marketType == 3 || marketType == 1) {
            textView.setText(BigDecimalUtility.ToDecimal3(value));
        } else {
            textView.setText(BigDecimalUtility.ToDecimal2(value));
        }
    }
}
