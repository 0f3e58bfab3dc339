/*
 * Binds EntrustModel records to view_item_record rows for the list of past subscriptions and
 * allotments. Each row shows a buy or sell line built from the entrust type, direction and
 * property codes, the formatted entrust time, and the amount and price, with "--" for missing
 * values. It also shows a status text from TradeRecordUtil. A null list is replaced by an empty
 * one.
 */
package com.weldeno.tradesdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.model.EntrustModel;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.TradeRecordUtil;
import com.weldeno.tradesdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史申购中签记录列表
 */
public class PurchaseHistoryAdapter extends BaseAdapter{

	private Context context;
	private List<EntrustModel> records;

	public PurchaseHistoryAdapter(Context context, List<EntrustModel> list) {
		this.context = context;
		this.records = list;
		if (this.records == null) {
			records = new ArrayList<>();
		}
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_item_record, null);
			holder = new RecordHolder();

			holder.headerTitleView = (TextView) convertView.findViewById(R.id.tv_header_title);
			holder.headerView = (LinearLayout) convertView.findViewById(R.id.header_view);
			holder.buyTypeView = (TextView) convertView.findViewById(R.id.tv_buy_type);
			holder.dateTimeView = (TextView) convertView.findViewById(R.id.tv_date_time);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
			holder.cancelView = (TextView) convertView.findViewById(R.id.tv_cancal);

			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}

		// 不需要Header
		holder.headerView.setVisibility(View.GONE);
		// The cancel view is hidden on every bind, whether the row was just inflated or recycled.
		holder.cancelView.setVisibility(View.GONE);

		final EntrustModel record = records.get(position);
		if (record == null) {
			return null;
		}

		String buyType = "";
		// The buy-type text is shown only for EntrustType "0".
		if (record.EntrustType != null && record.EntrustType.equals("0")) {
			// With EntrustType "0", direction "1" gives the buy text, ChineseName, a colon and a
			// property label. The label is trade_wt when EntrustProp is "0", trade_sg for any
			// other non-null value and empty when it is null. Any other direction gives the sell
			// text plus the name. EntrustBs must be non-null here, since equals is called on it.
			if (record.EntrustBs.equals("1")) {
				if (record.EntrustProp != null) {
					buyType = record.EntrustProp.equals("0") ? context.getString(R.string.trade_wt) : context.getString(R.string.trade_sg);
				}
				holder.buyTypeView.setText(context.getString(R.string.trade_mr) + record.ChineseName + ":" + buyType);
			} else {
				holder.buyTypeView.setText(context.getString(R.string.trade_mc) + record.ChineseName);
			}

		} else {
			// The text is cleared because a recycled row still holds the text of the record it
			// showed before.
			holder.buyTypeView.setText("");
		}

		holder.dateTimeView.setText(DateUtils.fromEnglish2ymdhms(record.EntrustTime));
		// Either the amount or "--" is followed by the trade_g text, so 500 gives "500" and a null
		// gives "--", each with that text after it.
		holder.amountView.setText(String.valueOf(record.OccurAmount == null ? "--" : record.OccurAmount) + context.getString(R.string.trade_g));
		holder.priceView.setText(context.getString(R.string.trade_bj) + (record.EntrustPrice == null ? "--" : record.EntrustPrice) + "");

		// The status text is shown only when EntrustStatus is non-null.
		if (record.EntrustStatus != null) {
			// The status label comes from TradeRecordUtil, which receives both the status code and
			// the direction code.
			holder.statusView.setText(TradeRecordUtil.getEntrustStatus(record.EntrustStatus, record.EntrustBs));
		} else {
			holder.statusView.setText("");
		}

		return convertView;
	}

	private class RecordHolder {
		private TextView headerTitleView;
		private LinearLayout headerView;
		private TextView buyTypeView;
		private TextView dateTimeView;
		private TextView amountView;
		private TextView priceView;
		private TextView statusView;
		private TextView cancelView;
	}
}
