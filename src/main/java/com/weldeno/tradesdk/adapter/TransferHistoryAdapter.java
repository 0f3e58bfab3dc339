/*
 * Shows a list of fund transfer records in one of two row layouts chosen by viewMode. updateList
 * replaces the list and the mode together and addMoreData appends a page, each refreshing the list
 * view. Mode 0 shows a time line, a direction label or description, and a signed, coloured amount;
 * any other mode splits date and time, shows the amount unsigned and adds a status text. Increase
 * and decrease colours are picked once in the constructor from the isRed preference.
 */
package com.weldeno.tradesdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.model.TransferHistoryModel;

import java.util.ArrayList;

public class TransferHistoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so getCount is 0 before the first update; after updateList it is the caller's
     * own list object, not a copy.
     */
    private ArrayList<TransferHistoryModel> transferHistories;
    /**
     * Stays 0 until updateList sets it, so the signed-amount layout is the default.
     */
    private int viewMode;
    private int increaseColor;
    private int decreaseColor;

    public TransferHistoryAdapter(Context context) {
        this.context = context;
        transferHistories = new ArrayList<>();
        // With isRed set, increases use C9 and decreases C8; otherwise the two are swapped.
        if (SPUtility.getBoolean2SP(context, "isRed")) {
            increaseColor = context.getResources().getColor(R.color.C9);
            decreaseColor = context.getResources().getColor(R.color.C8);
        } else {
            increaseColor = context.getResources().getColor(R.color.C8);
            decreaseColor = context.getResources().getColor(R.color.C9);
        }
    }

    @Override
    public int getCount() {
        return transferHistories.size();
    }

    @Override
    public Object getItem(int position) {
        return transferHistories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.transfer_history_item, null);
            holder = new ViewHolder();
            holder.dateText = (TextView) convertView.findViewById(R.id.history_item_Date);
            holder.timeText = (TextView) convertView.findViewById(R.id.history_item_Time);
            holder.typeText = (TextView) convertView.findViewById(R.id.history_item_type);
            holder.moneyText = (TextView) convertView.findViewById(R.id.history_item_money);
            holder.stateText = (TextView) convertView.findViewById(R.id.history_item_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TransferHistoryModel transferHistoryModel = transferHistories.get(position);
        // Both branches set the visibility of the shared views, so a recycled row from the other
        // mode is reset.
        if (viewMode == 0) {

            holder.typeText.setVisibility(View.GONE);
            holder.moneyText.setVisibility(View.GONE);
            holder.typeText.setVisibility(View.GONE);
            // If the formatter returns empty text, the raw EntrustTime is shown instead; a missing
            // time clears the field.
            if (!TextUtils.isEmpty(transferHistoryModel.EntrustTime)) {
                String tmpDateTime = DateUtils.fromEnglish2ymdhms(transferHistoryModel.EntrustTime);
                if (!TextUtils.isEmpty(tmpDateTime)) {
                    holder.timeText.setText(tmpDateTime);
                } else {
                    holder.timeText.setText(transferHistoryModel.EntrustTime);
                }
            } else {
                holder.timeText.setText("");
            }
            StringBuffer prefixBuffer = new StringBuffer();
            String money = BigDecimalUtility.ToDecimal2(transferHistoryModel.OccurBalance);
            // The minus check reads the two-decimal text while the shown amount is the
            // three-decimal text; on a SourceFlag 0 row an amount of 5 gets a - prefix, while -5
            // is left as is, so the sign is not doubled.
            if ("0".equals(transferHistoryModel.SourceFlag)) {
                holder.dateText.setText(context.getString(R.string.transfer_toout));
                holder.stateText.setTextColor(decreaseColor);
                if (money != null && !money.startsWith("-")) {
                    prefixBuffer.append("-");
                }
            } else if ("1".equals(transferHistoryModel.SourceFlag)) {
                holder.dateText.setText(context.getString(R.string.transfer_toin));
                holder.stateText.setTextColor(increaseColor);
                // SourceFlag 1 adds + without checking the amount's own sign.
                prefixBuffer.append("+");
            } else {

                holder.dateText.setText("");
                // 没有此字段，使用金额判断涨跌
                if (BigDecimalUtility.isChangeUp(transferHistoryModel.OccurBalance)) {
                    holder.stateText.setTextColor(increaseColor);
                    prefixBuffer.append("+");
                } else {
                    holder.stateText.setTextColor(decreaseColor);
                }
            }
            prefixBuffer.append(BigDecimalUtility.ToDecimal3(transferHistoryModel.OccurBalance));
            holder.stateText.setText(prefixBuffer.toString());
            // A non-blank Description overrides the direction label set above.
            if (StringUtil.isNotBlank(transferHistoryModel.Description)) {
                holder.dateText.setText(transferHistoryModel.Description);
            }
        } else {
            holder.typeText.setVisibility(View.VISIBLE);
            holder.moneyText.setVisibility(View.VISIBLE);
            // This later GONE wins, so typeText stays hidden in this mode although its text is
            // filled in below.
            holder.typeText.setVisibility(View.GONE);
            if (SPUtility.getBoolean2SP(context, "isWhiteStyle")) {
                holder.stateText.setTextColor(context.getResources().getColor(R.color.C6));
            } else {
                holder.stateText.setTextColor(context.getResources().getColor(R.color.C3));
            }
            if (!TextUtils.isEmpty(transferHistoryModel.EntrustTime)) {
                String tmpDateTime = DateUtils.fromEnglish2ymdhms(transferHistoryModel.EntrustTime);

                String[] dateTimeStrings = null;
                if (!TextUtils.isEmpty(tmpDateTime)) {
                    // Splitting on a space turns a formatted date and time into two parts: the
                    // first goes to dateText, the second to timeText. With only one part timeText
                    // is cleared, and empty formatter output falls back to the raw EntrustTime in
                    // dateText.
                    dateTimeStrings = tmpDateTime.split(" ");
                }
                if (dateTimeStrings != null && dateTimeStrings.length > 0) {
                    holder.dateText.setText(dateTimeStrings[0]);
                    if (dateTimeStrings.length == 2) {
                        holder.timeText.setText(dateTimeStrings[1]);
                    } else {
                        holder.timeText.setText("");
                    }
                } else {
                    holder.dateText.setText(transferHistoryModel.EntrustTime);
                    holder.timeText.setText("");
                }
            } else {
                holder.dateText.setText("");
                holder.timeText.setText("");
            }
            if ("0".equals(transferHistoryModel.SourceFlag)) {
                holder.typeText.setText(context.getString(R.string.transfer_toout));
            } else if ("1".equals(transferHistoryModel.SourceFlag)) {
                holder.typeText.setText(context.getString(R.string.transfer_toin));
            } else {
                holder.typeText.setText("");
            }
            // In this mode the amount gets no added sign or colour; stateText shows the transfer
            // status instead, in the style colour set above.
            holder.moneyText.setText(BigDecimalUtility.ToDecimal3(transferHistoryModel.OccurBalance));
            holder.stateText.setText(StringUtil.getTransferStatusText(context, transferHistoryModel.EntrustStatus));
        }

        return convertView;
    }

    class ViewHolder {
        TextView dateText;
        TextView timeText;
        TextView typeText;
        TextView moneyText;
        TextView stateText;
    }

    /**
     * A null list is ignored and keeps both the old list and the old mode; otherwise the reference
     * is stored, so later addMoreData calls add to the caller's list.
     */
    public void updateList(ArrayList<TransferHistoryModel> transferHistories, int mViewMode) {
        if (transferHistories != null) {
            this.transferHistories = transferHistories;
            this.viewMode = mViewMode;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the current list, so 20 rows from updateList plus 10 here give a count of 30;
     * null is ignored.
     */
    public void addMoreData(ArrayList<TransferHistoryModel> transferHistories) {
        if (transferHistories != null) {
            this.transferHistories.addAll(transferHistories);
            notifyDataSetChanged();
        }
    }
}
