/*
 * Shows the confirmation for an order just placed, using extras set by PurchaseActivity.onSuccess:
 * entrust number, price, count, stock name and trade type. The total shown is price times count,
 * computed from the two passed strings. Trade type 1 selects the buy labels and any other value
 * selects the sell labels, except 111. When the extra is absent it defaults to 111, which leaves
 * the laid-out label texts unchanged. The back view and the order button both just close the
 * screen.
 */
package com.weldeno.tradesdk.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.tradesdk.R;

import java.math.BigDecimal;

/**
 * 买入/卖出提交完成的订单提示页
 */
public class SubmitBuyActivity extends BaseActivity {
    private String entrustNumber;
    private String entrustPrice;
    private String entrustCount;
    private TextView commentView;
    private TextView orderNumberView;
    private TextView orderPriceView;
    private TextView orderAmountView;
    private TextView totalPriceView;
    private TextView titleView;
    private TextView hintView;
    private TextView buyinNumberView;
    private int tradeKind;
    private String stockName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_buy);
        if (SPUtility.getBoolean2SP(this,"isWhiteStyle")){
            //设置主题
            setTheme(R.style.JMSThemeWhite);
        }else{
            //设置主题
            setTheme(R.style.JMSThemeDefault);
        }
        // The key entrustPirce is read with this spelling because the sender writes it that way.
        if (getIntent()!=null){
            Intent intent = getIntent();
            entrustNumber = intent.getStringExtra("entrustNumber");
            entrustCount = intent.getStringExtra("entrustCount");
            entrustPrice = intent.getStringExtra("entrustPirce");
            stockName = intent.getStringExtra("entrustStockName");
            // 111 marks a missing trade type and is checked below.
            tradeKind = intent.getIntExtra("TRADE_TYPE",111);
        }


        mTitleBar.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        commentView = (TextView) findViewById(R.id.commentOfStock);
        orderNumberView = (TextView) findViewById(R.id.orderNumber);
        orderPriceView = (TextView) findViewById(R.id.orderPrice);
        orderAmountView = (TextView) findViewById(R.id.orderAmount);
        totalPriceView = (TextView) findViewById(R.id.totalPrice);
        hintView = (TextView) findViewById(R.id.tv_trade_hint);
        titleView = (TextView) findViewById(R.id.tv_trade_title);
        buyinNumberView = (TextView) findViewById(R.id.tv_buyin_number);
        // Both extras must be present decimal strings; for example, "12.34" times "200" shows
        // 2468.00.
        BigDecimal total = new BigDecimal(entrustPrice).multiply(new BigDecimal(entrustCount));
        totalPriceView.setText(BigDecimalUtility.ToDecimal2(total));
        String price = entrustPrice;
        String commentStr = entrustCount;
        String symbol = stockName;

        orderNumberView.setText(entrustNumber);
        orderPriceView.setText(entrustPrice);
        orderAmountView.setText(entrustCount);
        if (tradeKind != 111){
            if (tradeKind == 1){
                // Builds the summary from "￥", the price, the trade label, the count, the unit
                // label trade_g and the stock name.
                commentView.setText("￥"+price+getString(R.string.trade_mr)+commentStr+getString(R.string.trade_g)+symbol);
                hintView.setText(getString(R.string.trade_mrj));
                mTitleBar.setCenterTitleView(getString(R.string.trade_mr)+stockName);
                titleView.setText(getString(R.string.trade_mryb));
                buyinNumberView.setText(getString(R.string.trade_mrsl));
            }else{
                commentView.setText("￥"+price+getString(R.string.trade_mc)+commentStr+getString(R.string.trade_g)+symbol);
                hintView.setText(getString(R.string.trade_mcj));
                mTitleBar.setCenterTitleView(getString(R.string.trade_mc)+stockName);
                titleView.setText(getString(R.string.trade_mcyb));
                buyinNumberView.setText(getString(R.string.trade_mcsl));
            }
        }

        // The order button closes the screen, like the back view.
        findViewById(R.id.order_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
