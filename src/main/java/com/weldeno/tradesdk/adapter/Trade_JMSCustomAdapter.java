/*
 * Binds a list of entrust records to rows of a pinned-header list and drives order cancellation
 * from those rows. getView fills a recycled RecordViewHolder from each EntrustModel, choosing
 * amount, price and time fields by EntrustStatus and wiring the cancel button. A tap goes through
 * the listener classes in this package to showCancelConfirm, whose positive button sends the
 * cancel request with this adapter as the network callback. onSuccess and Failure close the
 * loading dialog made in the constructor, and on success an empty message 1110 goes to the
 * caller's Handler when one was given.
 */
package com.weldeno.tradesdk.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.weldeno.commonlib.view.customlistview.JMSPageListView;
import com.weldeno.tradesdk.R;

import java.math.BigDecimal;
import java.util.List;

public class Trade_JMSCustomAdapter extends BaseAdapter implements JMSNetworkCallBack, JMSPageListView.PinnedHeaderAdapter {
	private LayoutInflater inflater;
	/**
	 * Package-private, like context and loadingDialog, so the listener classes can read them;
	 * marketType is also the fallback stock type sent with a cancel request.
	 */
	String marketType;
	Context context;
	private List<EntrustModel> entrustModels;
	private int textColor;
	private int upColor;
	private int downColor;
	/**
	 * Created once in the constructor and reused for every cancel request; ConfirmCancelListener
	 * shows it and onSuccess or Failure dismisses it.
	 */
	Dialog loadingDialog;
	private static final String TAG = Trade_JMSCustomAdapter.class
			.getSimpleName();
	private Handler handler;

	/**
	 * The handler may be null, since onSuccess checks it before posting. The loading dialog and
	 * text colour are fixed here, so a later change to the isWhiteStyle preference does not reach
	 * this adapter.
	 */
	public Trade_JMSCustomAdapter(Context context,
                                  List<EntrustModel> entrustModels, String marketType, Handler handler) {
		this.context = context;
		this.entrustModels = entrustModels;
		this.marketType = marketType;
		this.handler = handler;
		loadingDialog = DialogUtil.createLoadingDialog(context,
				context.getString(R.string.trade_p));
		inflater = LayoutInflater.from(this.context);
		if (SPUtility.getBoolean2SP(context, "isWhiteStyle")) {
			textColor = context.getResources().getColor(R.color.C4);
		} else {
			textColor = context.getResources().getColor(R.color.C1);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder;
		// Holder reuse: a new row inflates the layout and caches its views in the tag, a recycled
		// row reads them back, so each visible field below must be set or cleared on every call or
		// it keeps text from another row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_item_record, null);
			holder = new RecordViewHolder();
			holder.headerTitle = (TextView) convertView
					.findViewById(R.id.tv_header_title);
			holder.headerView = (LinearLayout) convertView
					.findViewById(R.id.header_view);
			holder.buyType = (TextView) convertView
					.findViewById(R.id.tv_buy_type);
			holder.dateTime = (TextView) convertView
					.findViewById(R.id.tv_date_time);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.tv_amount);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.tv_status);
			holder.cancelButton = (TextView) convertView
					.findViewById(R.id.tv_cancal);
			holder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.content_layout);
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		// 设置数据
		EntrustModel model = entrustModels.get(position);
		if (model != null) {

			// Header types 11 and 12 each show a section title above the row; any other value
			// hides it.
			if (model.HeaderType == 11) {
				holder.headerTitle.setText(context
						.getString(R.string.trade_completetitle));
				holder.headerTitle.setVisibility(View.VISIBLE);
			} else if (model.HeaderType == 12) {
				holder.headerTitle.setText(context
						.getString(R.string.trade_entrusttitle));
				holder.headerTitle.setVisibility(View.VISIBLE);
			} else {
				holder.headerTitle.setVisibility(View.GONE);
			}
			// A row without a Symbol shows only its header; its content fields keep whatever a
			// recycled view held but stay hidden.
			if (TextUtils.isEmpty(model.Symbol)) {
				holder.contentLayout.setVisibility(View.GONE);
			} else {

				holder.contentLayout.setVisibility(View.VISIBLE);
                String entrustProp = "";
                // buyType is only filled in when EntrustType is "0". For other types its text is
                // cleared.
                if (!TextUtils.isEmpty(model.EntrustType) &&
                        model.EntrustType.equals("0")) {
                    // 委托类型显示在symbol的后面
                    String Symbol = model.Symbol;
                    // Long symbols are cut for space: an eight-character symbol such as ABCDEFGH
                    // becomes ABCDE plus two dots, while seven or fewer characters are kept whole.
                    if (!TextUtils.isEmpty(Symbol) && Symbol.length() > 7) {
                        Symbol = Symbol.substring(0, 5) + "..";
                    }
                    if (model.EntrustProp != null) {
                        entrustProp = getEntrustPropText(model.EntrustProp);
                    }
                    // EntrustBs is read without a null check, so it must be set on rows with
                    // EntrustType 0; "1" picks the buy label and every other value the sell label.
                    if (model.EntrustBs.equals("1")) {
                        holder.buyType.setText(context
                                .getString(R.string.trade_in)
                                + Symbol
                                + ":"
                                + entrustProp);
                    } else {
                        holder.buyType.setText(context
                                .getString(R.string.trade_out)
                                + Symbol
                                + ":"
                                + entrustProp);
                    }
                } else {
                    holder.buyType.setText("");
                }
				
				holder.dateTime.setText(DateUtils
						.fromEnglish2ymdhms(model.EntrustTime));
				// Statuses 9 and 2 give the same output as the final else branch: entrusted
				// amount, entrusted price to two decimals and EntrustTime. new BigDecimal throws
				// NumberFormatException if EntrustAmount is non-empty but not a number.
				if (!TextUtils.isEmpty(model.EntrustStatus)
						&& (model.EntrustStatus.equals("9") || model.EntrustStatus
								.equals("2"))) {
					// 显示委托数量和委托价格
					holder.amountText
							.setText((TextUtils.isEmpty(model.EntrustAmount) ? "--"
									: BigDecimalUtility
											.toStrInteger(new BigDecimal(
													model.EntrustAmount)))
									+ context.getString(R.string.amount_unit));
					if ("1".equals(marketType) || "3".equals(marketType)) {
						holder.priceText
								.setText(context
										.getString(R.string.trade_entrust_price)
										+ (model.EntrustPrice == null ? "--"
												: BigDecimalUtility
														.ToDecimal2(model.EntrustPrice)));
					} else {
						holder.priceText
								.setText(context
										.getString(R.string.trade_entrust_price)
										+ (model.EntrustPrice == null ? "--"
												: BigDecimalUtility
														.ToDecimal2(model.EntrustPrice)));
					}
					holder.dateTime.setText(DateUtils
							.fromEnglish2ymdhms(model.EntrustTime));
				} else if (!TextUtils.isEmpty(model.EntrustStatus)
						&& model.EntrustStatus.equals("6")) {
					// 显示委托数量和委托价格，时间用成交时间
					holder.amountText
							.setText((TextUtils.isEmpty(model.EntrustAmount) ? "--"
									: BigDecimalUtility
											.toStrInteger(new BigDecimal(
													model.EntrustAmount)))
									+ context.getString(R.string.amount_unit));
					if ("1".equals(marketType) || "3".equals(marketType)) {
						holder.priceText
								.setText(context
										.getString(R.string.trade_entrust_price)
										+ (model.EntrustPrice == null ? "--"
												: BigDecimalUtility
														.ToDecimal2(model.EntrustPrice)));
					} else {
						holder.priceText
								.setText(context
										.getString(R.string.trade_entrust_price)
										+ (model.EntrustPrice == null ? "--"
												: BigDecimalUtility
														.ToDecimal2(model.EntrustPrice)));
					}
					holder.dateTime.setText(DateUtils
							.fromEnglish2ymdhms(model.BusinessTime));
				}
				else if (!TextUtils.isEmpty(model.EntrustStatus)
						&& model.EntrustStatus.equals("8")) {
					// 显示成交数量和成交价格
					holder.amountText
							.setText((TextUtils.isEmpty(model.OccurAmount) ? "--"
									: BigDecimalUtility
											.toStrInteger(new BigDecimal(
													model.OccurAmount)))
									+ context.getString(R.string.amount_unit));
					// In the status 8 branch the price is BusinessPrice passed through ToDecimal3
					// rather than ToDecimal2, and the amount comes from OccurAmount instead of
					// EntrustAmount.
					if ("1".equals(marketType) || "3".equals(marketType)) {
						holder.priceText
								.setText(context
										.getString(R.string.trade_bussniss_price)
										+ (model.BusinessPrice == null ? "--"
												: BigDecimalUtility
														.ToDecimal3(model.BusinessPrice)));
					} else {
						holder.priceText
								.setText(context
										.getString(R.string.trade_bussniss_price)
										+ (model.BusinessPrice == null ? "--"
												: BigDecimalUtility
														.ToDecimal3(model.BusinessPrice)));
					}
					holder.dateTime.setText(DateUtils
							.fromEnglish2ymdhms(model.BusinessTime));
				} else {
					// 显示委托数量和委托价格
					holder.amountText
							.setText((TextUtils.isEmpty(model.EntrustAmount) ? "--"
									: BigDecimalUtility
											.toStrInteger(new BigDecimal(
													model.EntrustAmount)))
									+ context.getString(R.string.amount_unit));
					if ("1".equals(marketType) || "3".equals(marketType)) {
						holder.priceText
								.setText(context
										.getString(R.string.trade_entrust_price)
										+ (model.EntrustPrice == null ? "--"
												: BigDecimalUtility
														.ToDecimal2(model.EntrustPrice)));
					} else {
						holder.priceText
								.setText(context
										.getString(R.string.trade_entrust_price)
										+ (model.EntrustPrice == null ? "--"
												: BigDecimalUtility
														.ToDecimal2(model.EntrustPrice)));
					}
					holder.dateTime.setText(DateUtils
							.fromEnglish2ymdhms(model.EntrustTime));
				}

				holder.statusText.setText(TradeRecordUtil.getEntrustStatus(
						model.EntrustStatus, model.EntrustBs));
				// The cancel button is visible only when WithdrawFlag is exactly "1"; a null or
				// any other flag hides it, which also resets a recycled row.
				if (model.WithdrawFlag != null) {
					Log.i("tagFlag", model.WithdrawFlag);
					if (model.WithdrawFlag.equals("1")) {
						holder.cancelButton.setVisibility(View.VISIBLE);
						holder.cancelButton
								.setOnClickListener(new WithdrawClickListener(
										this, model));
					}else{
                        holder.cancelButton.setVisibility(View.GONE);
                    }
				} else {
					holder.cancelButton.setVisibility(View.GONE);
				}
				// This listener replaces any set just above and is attached even when the button
				// is hidden; both listener classes run the same account-status check before
				// showCancelConfirm.
				holder.cancelButton
						.setOnClickListener(new CancelClickListener(this, model));

			}
		}
		return convertView;

	}

	private class RecordViewHolder {
		TextView buyType;
		TextView dateTime;
		TextView cancelButton;
		TextView priceText;
		TextView amountText;
		TextView statusText;
		LinearLayout headerView;
		TextView headerTitle;
		RelativeLayout contentLayout;
	}

	/**
	 * Builds a fresh two-text dialog per tap: the first line is the direction and name from
	 * getShowMessage, the second the amount and price from getSecMessage. Tapping outside does not
	 * close it, so the user must pick confirm, which sends the cancel, or cancel, which only
	 * dismisses.
	 */
	void showCancelConfirm(final EntrustModel model) {
		final TwoTextDialog dialog = new TwoTextDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle(context.getString(R.string.trade_che_sure));
		dialog.setFirstText(getShowMessage(model));
		dialog.setSecText(getSecMessage(model));
		// 设置确定按钮的监听
		dialog.setPositiveTextClick(context.getString(R.string.trade_che_ok),
				new ConfirmCancelListener(this, dialog, model));
		// 设置取消按钮的监听
		dialog.setNegativeTextClick(context.getString(R.string.trade_che_cancel),
				new DismissDialogListener(this, dialog));
		dialog.show();
	}

	/**
	 * Returns null for a null model; otherwise the buy label for EntrustBs "1" or the sell label
	 * for any other value, followed by ChineseName, or by Symbol when the name is empty.
	 */
	public String getShowMessage(EntrustModel model) {


		if (model == null){
			return null;
		}
		StringBuffer buffer = new StringBuffer();

		if (model.EntrustBs.equals("1")) {
			buffer.append(context.getString(R.string.trade_in));
		} else {
			buffer.append(context.getString(R.string.trade_out));
		}
		buffer.append(TextUtils.isEmpty(model.ChineseName) ?
				model.Symbol : model.ChineseName);


		return buffer.toString();


	}

	// 数量 + 单位 + 委托价格
	public String getSecMessage(EntrustModel model) {
		// Unlike getShowMessage it has no null guard, so model must be non-null; a missing amount
		// or price shows as --, so a row with no price ends with the price label followed by --.
		StringBuffer buffer = new StringBuffer();
		buffer.append((TextUtils.isEmpty(model.EntrustAmount) ? "--"
				: BigDecimalUtility.toStrInteger(new BigDecimal(
						model.EntrustAmount)))
				+ context.getString(R.string.amount_unit));
		buffer.append(context.getString(R.string.trade_entrustprice))
				.append(model.EntrustPrice == null ? "--"
						: BigDecimalUtility.ToDecimal2(model.EntrustPrice));
		return buffer.toString();
	}

    /**
     * Maps the order property to a label: MARKET and LIMIT get their own strings, any other
     * non-empty value gets the entrustprop_0 string, and null or empty gives an empty string.
     */
    private String getEntrustPropText(String entrustProp) {
        String entrustPropText = "";
        if (TextUtils.isEmpty(entrustProp)) {
            return entrustPropText;
        } else {
            if (entrustProp.equals("MARKET")) {
                entrustPropText = context.getString(R.string.entrustprop_1);
            } else if (entrustProp.equals("LIMIT")) {
                entrustPropText = context.getString(R.string.entrustprop_2);
            } else {
                entrustPropText = context.getString(R.string.entrustprop_0);
            }
        }
        return entrustPropText;
    }

	@Override
	public void onSuccess(int what, Object result) {
		// Only request code 1401, the one ConfirmCancelListener uses, is handled; other codes
		// leave the loading dialog as it is.
		if (what == 1401) {
			if (handler != null) {
				// Sent only after a successful cancel, and skipped when no handler was passed in.
				handler.sendEmptyMessage(1110);
			}
			ToastUtils.showShort(context, R.drawable.toast_symbol_ok,
					context.getString(R.string.trade_che_success));
			loadingDialog.dismiss();
		}

	}

	@Override
	public void Failure(int what, Object data) {
		// Runs for any request code; the dialog is closed only if it is showing, and a null error
		// shows no toast. data is cast to ResponseError, so callers must pass that type or null.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		ResponseError responseError = (ResponseError) data;
		if (responseError != null) {
			ToastUtils.showError(context, responseError);
		}
		return;
	}

	@Override
	public int getCount() {
		return entrustModels != null ? entrustModels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		if (entrustModels != null && position < getCount()) {
			return entrustModels.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPinnedHeaderState(int position) {
		// 有数据，并且位置有效时显示固定头部
		if (getCount() == 0) {
			return 0;
		} else if (position >= 0) {
			return 1;
		}
		return 0;
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		// position must lie within the list, because getItem returns null past the end and mModel
		// is used directly. Only header types 1 and 2 change the text; other values leave the
		// header's current text.
		EntrustModel mModel = (EntrustModel) getItem(position);
		Integer headerType = mModel.HeaderType;
		if (headerType != null) {
			// 设置头部文字
			TextView headerText = (TextView) header
					.findViewById(R.id.tv_header_title);
			if (headerType == 1) {
				headerText.setText(context
						.getString(R.string.trade_header_entrust));
			} else if (headerType == 2) {
				headerText.setText(context
						.getString(R.string.trade_header_complete));
			}
		}

	}

	/**
	 * Chooses which of C9 and C8 marks up and down: true gives up C9 and down C8, false the
	 * reverse.
	 */
	public void initColor(boolean white) {
		if (white) {
			upColor = context.getResources().getColor(R.color.C9);
			downColor = context.getResources().getColor(R.color.C8);
		} else {
			upColor = context.getResources().getColor(R.color.C8);
			downColor = context.getResources().getColor(R.color.C9);
		}
	}
}
