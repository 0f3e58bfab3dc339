/*
 * Shows the fund-transfer menu and looks up the account's bound US bank cards when it opens.
 * onCreate registers with EventBus, reads transferType from the "i1" extra, wires the two rows to
 * listener objects and requests the cards with code 1013 behind a loading dialog. openWithdraw
 * goes to WithdrawStep3Activity with the first card once cards have loaded, and to
 * WithdrawStep1Activity otherwise. An event with tag 10 closes the screen, and finish unregisters
 * from EventBus.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.telmevia.R;
import com.telmevia.ustrade.model.BindBankCard;
import com.telmevia.ustrade.network.BaseNetWork;
import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.ComEventBusModel;
import com.weldeno.commonlib.utils.DialogUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TransferActivity extends BaseActivity implements JMSNetworkCallBack {
    private RelativeLayout transferInLayout, transferOutLayout;
    private List<BindBankCard> bankCards;
    int transferType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        EventBus.getDefault().register(this);
        transferType = getIntent().getIntExtra("i1", 0);
        initViews();
        initListeners();
        loadBankCards();
    }

    private void initViews() {
        mTitleBar.setCenterTitleView(getString(R.string.fund_zz));
        transferInLayout = (RelativeLayout) findViewById(R.id.lin1);
        transferOutLayout = (RelativeLayout) findViewById(R.id.lin2);
        loadingDialog = DialogUtil.createLoadingDialog(mContext, getString(R.string.loading_now));
        loadingDialog.setCanceledOnTouchOutside(false);

    }

    private void initListeners() {
        mTitleBar.setLeftViewOnClickListener(new TransferCloseListener(this));
        transferInLayout.setOnClickListener(new TransferStepClickListener(this));
        transferOutLayout.setOnClickListener(new TransferNoOpClickListener(this));
    }

    final void openWithdraw() {
        // bankCards is null until 1013 succeeds and stays null on failure, so a call before the
        // reply or after an error goes to step 1.
        if (bankCards != null && bankCards.size() > 0) {
            Intent intent = new Intent(mContext, WithdrawStep3Activity.class);
            intent.putExtra("i1", bankCards.get(0));
            startActivity(intent);
        } else startActivity(new Intent(mContext, WithdrawStep1Activity.class));
    }

    private void loadBankCards() {
        loadingDialog.show();
        new BaseNetWork(mContext).getBindUSBank(1013, this, ComApplication.getFirstAccountId());
    }

    public void onEvent(ComEventBusModel event) {
        // Any other tag, or a null event, is ignored.
        if (event != null && event.tag == 10) finish();
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        // The dialog is dismissed for any request code, but only 1013 stores cards.
        loadingDialog.dismiss();
        if (requestCode == 1013)
            bankCards = (List<BindBankCard>) data;
    }

    @Override
    public void Failure(int requestCode, Object data) {
        loadingDialog.dismiss();
    }

    @Override
    public void finish() {
        // Pairs with the register call in onCreate, so every path that closes the screen through
        // finish stops event delivery.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

}
