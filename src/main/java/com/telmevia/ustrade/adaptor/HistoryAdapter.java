/*
 * Shows entrust records as rows and lets the user cancel those whose WithdrawFlag is 1 through a
 * confirmation dialog, acting as its own network callback for the result. The constructor builds a
 * loading dialog and the cancel dialog once. showCancelDialog records the row in pendingPosition
 * and fills the dialog from that entry. When a reply for request 1401 succeeds, onSuccess removes
 * the entry at pendingPosition from the caller's list and refreshes, while Failure dismisses the
 * loading dialog and shows the error. Removal is by index, so the list must keep its order between
 * opening the dialog and the reply.
 */
package com.telmevia.ustrade.adaptor;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telmevia.R;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.model.ResponseError;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.commonlib.utils.TradeRecordUtil;
import com.weldeno.commonlib.view.TwoTextDialog;

import java.math.BigDecimal;
import java.util.List;

public class HistoryAdapter extends BaseAdapter implements JMSNetworkCallBack {
	
	Context context;
	List<EntrustModel> entrusts;
	Dialog loadingDialog;
	TwoTextDialog cancelDialog;
	/**
	 * Index of the row whose cancellation is pending. Only one row is tracked at a time, and each
	 * showCancelDialog call overwrites it.
	 */
	int pendingPosition;
	private LayoutInflater inflater;
	/**
	 * Shared across rows but rewritten at the start of each getView bind, so it only holds the
	 * label of the row being bound.
	 */
	private String sideText;
	private boolean redStyle;

	public HistoryAdapter(Context context,List<EntrustModel> entrusts){
		this.context = context;
		this.entrusts = entrusts;
		loadingDialog = DialogUtil.createLoadingDialog(context, context.getString(R.string.trade_p));
		// The isRed preference picks the status text color for rows that cannot be cancelled.
		this.redStyle = SPUtility.getBoolean2SP(context, "isRed");
		inflater = LayoutInflater.from(context);
		initCancelDialog();
	}
	
	/**
	 * The dialog cannot be dismissed by tapping outside it, and both button listeners receive this
	 * adapter.
	 */
	private void initCancelDialog(){
		cancelDialog = new TwoTextDialog(context);
		cancelDialog.setCanceledOnTouchOutside(false);
		cancelDialog.setTitle(context.getString(R.string.trade_che_sure));
		cancelDialog.setPositiveTextClick(context.getString(R.string.trade_che_ok), new CancelClickListener(this));
		cancelDialog.setNegativeTextClick(context.getString(R.string.trade_che_cancel), new DismissClickListener(this));
	}
	@Override
	public int getCount() {
		return entrusts.size();
	}

	@Override
	public Object getItem(int position) {
		return entrusts.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View item, ViewGroup parent) {
		HistoryItemHolder holder;
		if(item != null){
			holder = (HistoryItemHolder) item.getTag();
		}else{
			item = inflater.inflate(R.layout.history_item, null);
			holder = new HistoryItemHolder();
			holder.content = (TextView) item.findViewById(R.id.content);
			holder.contentHold = (TextView) item.findViewById(R.id.content_hold);
			holder.numText = (TextView) item.findViewById(R.id.tv_num);
			holder.priceText = (TextView) item.findViewById(R.id.baojia);
			holder.stopText = (TextView) item.findViewById(R.id.tv_stop);
			item.setTag(holder);
		}
		// EntrustBs must parse as an integer: 1 selects trde_mr and any other number selects
		// trde_mc.
		if(Integer.parseInt(entrusts.get(position).EntrustBs) == 1){
			sideText = context.getString(R.string.trde_mr);
		}else{
			sideText = context.getString(R.string.trde_mc);
		}
		EntrustModel entrustModel = entrusts.get(position);
			holder.content.setText(sideText + entrusts.get(position).Symbol + " : "
					+ getEntrustPropLabel(entrusts.get(position).EntrustProp));
		// The defaults show business time, business amount and business price. A cancellable row
		// overwrites the amount and price below.
		holder.contentHold.setText(DateUtils.fromEnglish2ymdhms(entrusts.get(position).BusinessTime));
		holder.numText.setText(entrusts.get(position).BusinessAmount+" "+context.getString(R.string.trde_g));
		holder.priceText.setText(context.getString(R.string.trde_cj)+" "+BigDecimalUtility.ToDecimal3(entrusts.get(position).BusinessPrice));
		
		// Cancellable rows show the entrust amount and entrust price instead, plus a C10 label
		// whose click listener carries this row's position. Other rows clear the listener, so a
		// recycled row cannot keep a stale cancel action.
		if(Integer.parseInt(entrusts.get(position).WithdrawFlag)==1){
			holder.numText.setText(BigDecimalUtility.ToDecimal2NoZero(new BigDecimal(entrusts.get(position).EntrustAmount))+" "+context.getString(R.string.trde_g));
			holder.priceText.setText(context.getString(R.string.trde_bj)+" " +BigDecimalUtility.ToDecimal2(entrusts.get(position).EntrustPrice));
			holder.stopText.setText(context.getResources().getString(R.string.back));//撤销
			holder.stopText.setTextColor(context.getResources().getColor(R.color.C10));
			holder.stopText.setOnClickListener(new AccountCheckClickListener(this, position));
		}else{
			if(redStyle)
				holder.stopText.setTextColor(context.getResources().getColor(R.color.C5));
			else
				holder.stopText.setTextColor(context.getResources().getColor(R.color.C2));
			holder.stopText.setText(TradeRecordUtil.getEntrustStatus(entrusts.get(position).EntrustStatus, entrusts.get(position).EntrustBs));
			holder.stopText.setOnClickListener(null);
		}
		return item;
	}
	
	@Override 
	public void onSuccess(int requestID, Object responseBean) {
		// Only request 1401 is handled here; any other request ID is ignored.
		if(requestID == 1401){
			ToastUtils.showShort(context, R.drawable.toast_symbol_ok, context.getString(R.string.trade_che_success));
			loadingDialog.dismiss();
			// remove(int) deletes by index, so the list passed to the constructor must be
			// modifiable.
			entrusts.remove(pendingPosition);
			notifyDataSetChanged();
		}
	}

	@Override
	public void Failure(int requestId, Object responseBean) {
		if (loadingDialog != null) loadingDialog.dismiss();
		// responseBean is cast to ResponseError, and a null bean shows no toast.
		ResponseError responseError = (ResponseError) responseBean;
		if (responseError != null) {
			ToastUtils.showError(context, responseError);
		}
	}
	
	/**
	 * Records the position, then fills the dialog texts and shows it only if it is not already
	 * showing.
	 */
	void showCancelDialog(int position) {
		 pendingPosition = position;
		if (cancelDialog != null && !cancelDialog.isShowing()) {
			cancelDialog.setFirstText(getShowMessage(entrusts.get(position)));
			cancelDialog.setSecText(getSecMessage(entrusts.get(position)));
			cancelDialog.show();
		}
	}
	/**
	 * Matching is exact and case-sensitive: "MARKET" maps to entrustprop_1, "LIMIT" to
	 * entrustprop_2, any other non-empty value to entrustprop_0, and null or empty to an empty
	 * label.
	 */
	private String getEntrustPropLabel(String prop) {
		if (TextUtils.isEmpty(prop)) {
		    return "";
		}
		if (prop.equals("MARKET")) {
		    return context.getString(R.string.entrustprop_1);
		} else if (prop.equals("LIMIT")) {
		    return context.getString(R.string.entrustprop_2);
		} else {
		    return context.getString(R.string.entrustprop_0);
		}
	}
	
	/**
	 * Builds the dialog's first line: trade_in when EntrustBs equals the string "1", otherwise
	 * trade_out, followed by ChineseName, or Symbol if that is empty. A null order returns null.
	 */
	public String getShowMessage(EntrustModel order) {
		if (order == null) {
		    return null;
		} else {
		    StringBuffer sb = new StringBuffer();
		    if (order.EntrustBs.equals("1")) {
		    	sb.append(context.getString(R.string.trade_in));
		    } else {
		    	sb.append(context.getString(R.string.trade_out));
		    }
		    sb.append(TextUtils.isEmpty(order.ChineseName) ? order.Symbol : order.ChineseName);
		    return sb.toString();
		}
	}
	
	/**
	 * Builds the second line as amount, amount_unit, trade_entrustprice, then price, with "--" for
	 * an empty EntrustAmount or a null EntrustPrice. For example, EntrustAmount "100" with a null
	 * price gives toStrInteger(100) + amount_unit + trade_entrustprice + "--".
	 */
	public String getSecMessage(EntrustModel order) {
		StringBuffer sb = new StringBuffer();
		sb.append(
				(TextUtils.isEmpty(order.EntrustAmount) ? "--" : BigDecimalUtility.toStrInteger(new BigDecimal(order.EntrustAmount)))
				+context.getString(R.string.amount_unit)).append(context.getString(R.string.trade_entrustprice))
			.append((order.EntrustPrice == null ? "--" : BigDecimalUtility.ToDecimal2(order.EntrustPrice)));
		return sb.toString();
				
	}
	
	static class HistoryItemHolder {
		private TextView content;
		private TextView contentHold;
		private TextView numText;
		private TextView priceText;
		private TextView stopText;
	}
}
