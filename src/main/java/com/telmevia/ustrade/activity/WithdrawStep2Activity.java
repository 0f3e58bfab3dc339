/*
 * Shows the receiving bank name and SWIFT code for a withdrawal branch, and closes itself when a
 * tag 10 event arrives. onCreate registers with EventBus, then sets up the views before reading
 * the intent, because the intent data is written into those views. Listeners are bound last.
 * validateInput rejects an empty bank name or SWIFT code with a toast.
 */
package com.telmevia.ustrade.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.telmevia.R;
import com.telmevia.ustrade.model.WithdrawBranch;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.view.weight.AccountButton;

import de.greenrobot.event.EventBus;

/**
 * 提现第二步
 */
public class WithdrawStep2Activity extends BaseActivity {

    private TextView bankNameView;
    private TextView swiftCodeView;
    private AccountButton submitButton;
    /** 银行分部信息 */
    WithdrawBranch branch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraymoney_step2);
        EventBus.getDefault().register(this);
        initViews();
        loadIntentData();
        bindListeners();
    }

    /**
     * 初始化UI元素
     */
    private void initViews() {
        mTitleBar.setCenterTitleView(getString(R.string.fund_zczj));

        bankNameView = (TextView) this.findViewById(R.id.txt_yhmc);
        swiftCodeView = (TextView) this.findViewById(R.id.txt_swiftcode);
        submitButton = (AccountButton) this.findViewById(R.id.login_button);
    }

    /**
     * 读取参数银行分部信息
     */
    private void loadIntentData() {
        // branch comes from the i1 extra, while the bank name comes from i2. Without a branch
        // neither view is filled, and validateInput then sees whatever text the layout holds.
        if (getIntent().getExtras() != null) {
            branch = (WithdrawBranch) getIntent().getSerializableExtra("i1");
        }

        if (branch != null) {
            bankNameView.setText(getIntent().getStringExtra("i2"));
            swiftCodeView.setText(branch.swiftCode);
        }
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        mTitleBar.setLeftViewOnClickListener(new WithdrawStep2CloseListener(this));

        submitButton.setOnClickListener(new WithdrawStep2NextListener(this));
    }

    /**
     * 校验输入
     */
    final boolean validateInput() {
        // The name is checked before the SWIFT code, so only the first missing one is reported.
        if (StringUtil.isEmpty(bankNameView.getText().toString())) {
            ToastUtils.shortToast(R.string.fund_qsrjsyhmc, mContext);
            return false;
        } else if (StringUtil.isEmpty(swiftCodeView.getText().toString())) {
            ToastUtils.shortToast(R.string.fund_qsrjsyhmc_swift, mContext);
            return false;
        }

        return true;
    }

    /**
     * 事件处理方法，tag 为 10 时关闭页面
     */
    public void onEvent(ComEventBusModel eventbus) {
        if (null != eventbus && eventbus.tag == 10) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // finish already unregisters, so the isRegistered check keeps onDestroy from unregistering
        // a second time after a normal finish.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        super.finish();
    }
}
