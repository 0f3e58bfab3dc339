/*
 * Lists PlanGetModel entries, one row each with the name or symbol, entrust price, entrust amount
 * and total. The caller's list is kept as given, with null replaced by an empty list, and getView
 * reads it by position on each bind.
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
import com.telmevia.ustrade.model.PlanGetModel;
import com.weldeno.commonlib.utils.BigDecimalUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 美股预览
 * 
 */
public class PreviewPlanAdapter extends BaseAdapter {
	
	private Context context;
	private List<PlanGetModel> plans;
	private LayoutInflater inflater;
	public PreviewPlanAdapter(Context context,List<PlanGetModel> plans){
		this.context = context;
		this.plans = plans;
		this.inflater = LayoutInflater.from(context);
		if(this.plans==null)
			this.plans = new ArrayList<PlanGetModel>();
	}
	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public Object getItem(int i) {
		return plans.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View item, ViewGroup viewGroup) {
		PreviewItemHolder holder;
		// Recycled rows reuse the PreviewItemHolder from their tag, and a row is inflated from
		// preview_item only when none is passed in.
		if(item != null){
			holder = (PreviewItemHolder) item.getTag();
		}else{
			item = inflater.inflate(R.layout.preview_item, null);
			holder = new PreviewItemHolder();
			holder.nameView = (TextView) item.findViewById(R.id.tx_1);
			holder.priceView = (TextView) item.findViewById(R.id.tx_2);
			holder.amountView = (TextView) item.findViewById(R.id.tx_3);
			holder.totalView = (TextView) item.findViewById(R.id.tx_4);
			item.setTag(holder);
		}
		// An empty or null name falls back to the symbol.
		holder.nameView.setText(TextUtils.isEmpty(plans.get(i).name)?plans.get(i).symbol:plans.get(i).name);
		// entrustPrice and total are parsed with new BigDecimal, so each must be a numeric string.
		// Null throws NullPointerException, and empty or non-numeric text throws
		// NumberFormatException.
		holder.priceView.setText(BigDecimalUtility.ToDecimal2(new BigDecimal(plans.get(i).entrustPrice)));
		// entrustAmount becomes text by plain string concatenation, with no formatting.
		holder.amountView.setText(""+plans.get(i).entrustAmount);
		holder.totalView.setText(BigDecimalUtility.ToDecimal2(new BigDecimal(plans.get(i).total)));
		return item;
	}

	
	static class PreviewItemHolder{
		//批次，原单价，拆分数量，预计金额
		private TextView nameView,priceView,amountView,totalView;
	}

}
