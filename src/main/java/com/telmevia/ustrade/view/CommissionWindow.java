/*
 * Bottom popup that shows a read-only summary of an order: the stock name, share count, price and
 * total. The constructor inflates the layout and stores the order values. It then calls initId,
 * which binds the views and picks the background, and after that initname, which fills in the
 * text. initId must run first because initname writes into the views that initId finds. The order
 * button, through CloseClickListener, closes the owning PreviewActivity.
 */
package com.telmevia.ustrade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmevia.R;
import com.telmevia.ustrade.activity.PreviewActivity;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.view.BasePopupWindow;
import com.weldeno.commonlib.view.weight.AccountButton;

import java.math.BigDecimal;

public class CommissionWindow extends BasePopupWindow {
    /**
     * Package-visible so that CloseClickListener can reach it and call close().
     */
    PreviewActivity activity;

    private LayoutInflater inflater;
    private View contentView;
    private LinearLayout bgLayout;
    //委托详情的打印东东
    private TextView commentView, buyinNumberView, orderAmountView, tradeHintView, orderPriceView, totalPriceView;
    private AccountButton orderButton;

    private Context context;
    //股票名称
    private String stockName;
    //购买或者卖出的数量
    private int amount;
    //委托价格$D
    private String price;
    //交易总金额
    private double totalAmount;
    //交易类型
    private int tradeType;

    /**
     * type 1 means buy and 0 means sell (see initname), and count is the trade total. price must
     * be numeric text, because new BigDecimal throws NumberFormatException on anything else.
     */
    public CommissionWindow(PreviewActivity activity, Context context, int type, int amount, String price, String name, double count) {
        super(context);
        inflater = (LayoutInflater) LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.submit_buy, null);
        this.activity = activity;
        this.context = context;
        this.amount = amount;
        // The price is stored already formatted by ToDecimal3. initname then formats this string
        // again with ToDecimal2 for display.
        this.price = BigDecimalUtility.ToDecimal3(new BigDecimal(price));
        this.tradeType = type;
        this.stockName = name;
        this.totalAmount = count;
        // initId must come before initname, because initname writes into the views that initId
        // binds.
        initId();
        initname();
        orderButton.setOnClickListener(new CloseClickListener(this));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 480dp, converted to pixels for this device, and the width fills
        // the parent.
        setHeight(DeviceUtil.dip2px(480.0F, context));
        setFocusable(true);
        setAnimationStyle(R.style.bottomDialog);
    }

    public void initId() {
        bgLayout = (LinearLayout) contentView.findViewById(R.id.bg_layout);
        commentView = (TextView) contentView.findViewById(R.id.commentOfStock);
        buyinNumberView = (TextView) contentView.findViewById(R.id.tv_buyin_number);
        orderAmountView = (TextView) contentView.findViewById(R.id.orderAmount);
        tradeHintView = (TextView) contentView.findViewById(R.id.tv_trade_hint);
        orderPriceView = (TextView) contentView.findViewById(R.id.orderPrice);
        totalPriceView = (TextView) contentView.findViewById(R.id.totalPrice);
        orderButton = (AccountButton) contentView.findViewById(R.id.order_button);
        // The "isWhiteStyle" preference chooses between the white background drawable and the
        // default one.
        boolean isWhiteStyle = SPUtility.getBoolean2SP(context, "isWhiteStyle");
        if (isWhiteStyle) {
            bgLayout.setBackgroundResource(R.drawable.submit_bg_white);
        } else {
            bgLayout.setBackgroundResource(R.drawable.submit_bg);
        }
    }

    public void initname() {
        // Only types 1 and 0 set the number and price labels and the summary line. Any other type
        // leaves them as they are in the layout, while the amount, price and total below are still
        // filled in.
        if (tradeType == 1) {
            buyinNumberView.setText(R.string.buynumbers);
            tradeHintView.setText(R.string.buyprice);
            commentView.setText("$" + BigDecimalUtility.ToDecimal2(price) + context.getResources().getString(R.string.buy) + amount
                    + context.getResources().getString(R.string.gu) + stockName);
        } else {
            if (tradeType == 0) {
                buyinNumberView.setText(R.string.outnumbers);
                tradeHintView.setText(R.string.outprice);
                commentView.setText("$" + BigDecimalUtility.ToDecimal2(price) + context.getResources().getString(R.string.sell) + amount
                        + context.getResources().getString(R.string.gu) + stockName);
            }
        }

        orderButton.setButtonText(context.getResources().getString(R.string.finish));

        orderAmountView.setText("" + amount);
        orderPriceView.setText("$" + BigDecimalUtility.ToDecimal2(price));
        // totalAmount is a double, so new BigDecimal(double) takes its exact binary value before
        // ToDecimal2 formats it for display.
        totalPriceView.setText("$" + BigDecimalUtility.ToDecimal2(new BigDecimal(totalAmount)));
    }
}
