/*
 * Feeds a ListView with one row per GroupBuyResultModel, showing the name or symbol, entrust
 * price, entrust amount, total and a colored success or failure label. The caller's list is kept
 * as given, with null replaced by an empty list, and getView reads it by position on every bind.
 * Status colors are resolved once in the constructor from the isWhiteStyle preference, so a later
 * preference change only shows in a newly built adapter.
 */
package com.telmevia.ustrade.adaptor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telmevia.R;
import com.telmevia.ustrade.model.GroupBuyResultModel;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.SPUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 美股预览结果
 * 
 */
public class GroupResultAdapter extends BaseAdapter {
	
	private Context context;
	private List<GroupBuyResultModel> results;
	private LayoutInflater inflater;
	private int successColor,failColor;
	public GroupResultAdapter(Context context,List<GroupBuyResultModel> results){
		this.context = context;
		this.results = results;
		this.inflater = LayoutInflater.from(context);
		if(this.results==null)
			this.results = new ArrayList<GroupBuyResultModel>();
		// With isWhiteStyle set, success text uses C4, otherwise C1. Failure text is C8 in both
		// styles.
		if(SPUtility.getBoolean2SP(context, "isWhiteStyle")){
			successColor = context.getResources().getColor(R.color.C4);
		}else{
			successColor = context.getResources().getColor(R.color.C1);
		}
		failColor = context.getResources().getColor(R.color.C8);
	}
	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int i) {
		return results.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View item, ViewGroup viewGroup) {
		ResultItemHolder holder;
		// A recycled row already carries its ResultItemHolder as its tag, so findViewById runs
		// only when a row is first inflated from result_item.
		if(item != null){
			holder = (ResultItemHolder) item.getTag();
		}else{
			item = inflater.inflate(R.layout.result_item, null);
			holder = new ResultItemHolder();
			holder.nameView = (TextView) item.findViewById(R.id.tx_1);
			holder.priceView = (TextView) item.findViewById(R.id.tx_2);
			holder.amountView = (TextView) item.findViewById(R.id.tx_3);
			holder.totalView = (TextView) item.findViewById(R.id.tx_4);
			holder.statusView = (TextView) item.findViewById(R.id.tx_5);
			item.setTag(holder);
		}
		// An empty or null name falls back to the symbol.
		holder.nameView.setText(TextUtils.isEmpty(results.get(i).name)?results.get(i).symbol:results.get(i).name);
		// An empty price or total shows the literal "0.000" and is not parsed. A non-empty value
		// must be a numeric string, or new BigDecimal throws NumberFormatException.
		if(TextUtils.isEmpty(results.get(i).entrustPrice)){
			holder.priceView.setText("0.000");
		}else
			holder.priceView.setText(BigDecimalUtility.ToDecimal2(new BigDecimal(results.get(i).entrustPrice)));
		holder.amountView.setText(""+results.get(i).entrustAmount);
		if(TextUtils.isEmpty(results.get(i).total)){
			holder.totalView.setText("0.000");
		}else
			holder.totalView.setText(BigDecimalUtility.ToDecimal2(new BigDecimal(results.get(i).total)));
		// Both branches set the color and the text, so a recycled row never keeps the previous
		// item's status.
		if(results.get(i).isSuccess){
			holder.statusView.setTextColor(successColor);
			holder.statusView.setText(context.getString(R.string.trde_yb));
		}else{
			holder.statusView.setTextColor(failColor);
			holder.statusView.setText(context.getString(R.string.trde_fail));
		}
		return item;
	}

	
	static class ResultItemHolder{
		//批次，原单价，拆分数量，预计金额，状态
		private TextView nameView,priceView,amountView,totalView,statusView;
	}

}
