/*
 * Screen for entering a subscription (申购) amount, capped by a fixed limit. onCreate loads the
 * layout, sets the theme and title bar, then prepares the amount input. It places the cursor at
 * the end of the input, attaches a text watcher and caps the input's length using the limit text
 * shown in the layout. The maximum is also written into a label, and the buy button gets a
 * listener. No request is sent from here, so the network callbacks do nothing.
 */
package com.weldeno.jimustock.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.view.weight.AccountButton;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.interfaces.JMSNetworkCallBack;
import com.weldeno.jimustock.utils.SPUtility;

/**
 * 申购
 */
public class IPOBuyActivity extends BaseActivity implements JMSNetworkCallBack{
    @Bind(R.id.order_button)
    AccountButton button;
    /*可申购限额*/
    int maxLimit = getMaxLimit();
    int quantity = 1;

    /**
     * Fixed at 4000; read once, when maxLimit is initialised during construction.
     */
    public int getMaxLimit(){return 4000;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipo_buy);

        if (SPUtility.getBoolean2SP(this, "isWhiteStyle"))
            setTheme(R.style.JMSThemeWhite);
        else
            setTheme(R.style.JMSThemeDefault);

        setTitleBar();

        TextView tv_stock_id = (TextView) findViewById(R.id.stock_id);
        TextView tv_idOfOrder = (TextView) findViewById(R.id.idOfOrder);
        TextView tv_apply_price = (TextView) findViewById(R.id.apply_price);
        TextView tv_maxLimit = (TextView) findViewById(R.id.max_limit);
        TextView tv_apply_total= (TextView) findViewById(R.id.apply_total);
        EditText et_apply_amount = (EditText) findViewById(R.id.apply_amount);
        et_apply_amount.setSelection((et_apply_amount.getText().length()));//光标置于字尾
        watchAmount(et_apply_amount);
        TextView tv_max_apply = (TextView) findViewById(R.id.max_apply_amount);
        // The input accepts at most as many characters as the max-limit view's text has at this
        // moment; a text of 4000 would cap input at 4 characters.
        et_apply_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(tv_maxLimit.getText().length())});
        // The label reads the max_apply string, then maxLimit (4000), then the detail_gu string.
        tv_max_apply.setText(getResources().getString(R.string.max_apply)+maxLimit + getResources().getString(R.string.detail_gu));
        findViewById(R.id.buy_button).setOnClickListener(new IPOBuyCloseListener(this));
    }

    public void setTitleBar(){
        mTitleBar.setCenterTitleView("申购");
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle"))
            mTitleBar.setLogoHeadView(R.drawable.account_close_whitestyle);
        else
            mTitleBar.setLogoHeadView(R.drawable.acctount_close);
        mTitleBar.setLeftViewOnClickListener(new IPOBuyCloseWithAnimListener(this));

    }

    private void watchAmount(EditText et_hold_amount){
        // The watcher receives both the activity and the field it watches.
        et_hold_amount.addTextChangedListener(new IPOBuyTextWatcher(this,et_hold_amount));
    }


    @Override
    public void onSuccess(int tag, Object response) {

    }

    @Override
    public void Failure(int tag, Object object) {

    }
}
