/*
 * Backs a list of Payfuture debt history entries. updataList swaps in a new list and addList
 * appends to the current one; both then notify the list view. getView inflates each
 * limit_history_item row once and caches its text views in a holder kept as the view tag. For each
 * position it fills the formatted date, the title and the amount, formatted through
 * BigDecimalUtility.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.model.Payfuture;

import java.util.ArrayList;
import java.util.List;

public class PayfutureAdapter extends BaseAdapter {


    private Context context;
    /**
     * Starts as an empty list owned by the adapter. After updataList it is the caller's own list,
     * and addList then appends into that same object.
     */
    private List<Payfuture.DebtHistoriesEntity> debtHistories;
    private LayoutInflater inflater;

    public PayfutureAdapter(Context context) {
        this.context = context;
        debtHistories = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void updataList(List<Payfuture.DebtHistoriesEntity> debtHistories) {
        // The caller's list is stored without copying, so the caller's later changes to it appear
        // on the next redraw.
        this.debtHistories = debtHistories;
        notifyDataSetChanged();
    }

    public void addList(List<Payfuture.DebtHistoriesEntity> debtHistories) {
        // Appends into whichever list is current. After updataList, that is the list the caller
        // passed in.
        this.debtHistories.addAll(debtHistories);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return debtHistories.size();
    }

    @Override
    public Object getItem(int position) {
        return debtHistories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when entries are added before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
       final  ViewHolder holder;

        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.limit_history_item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.dateView = (TextView) view.findViewById(R.id.date);
            holder.priceView = (TextView) view.findViewById(R.id.price);
            holder.signView = (TextView) view.findViewById(R.id.fuhao);
            view.setTag(holder);
        }

        // The raw time string is converted by DateUtils.fromEnglish2df2Date2 before display. The
        // same entry is read again for each field.
        holder.dateView.setText(DateUtils.fromEnglish2df2Date2(debtHistories.get(position).time));

        holder.nameView.setText(debtHistories.get(position).title);
        holder.priceView.setText(BigDecimalUtility.ToDecimal2(debtHistories.get(position).amount));


        return view;
    }

    static class ViewHolder {
        private TextView nameView;
        private TextView dateView;
        private TextView priceView;
        private TextView signView;
    }

}
