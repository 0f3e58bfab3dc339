/*
 * Lists trading brokers by name from a list of TradersModel given at construction. A holder kept
 * in each row's tag means the name view is looked up only when a row is first inflated.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldeno.jimustock.R;
import com.weldeno.tradesdk.model.TradersModel;

import java.util.ArrayList;

public class SelectBrokerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TradersModel> brokers;

    public  SelectBrokerAdapter (Context context,ArrayList<TradersModel> tradersModels){
        this.context = context;
        brokers = tradersModels;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (brokers == null){
            brokers = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return brokers.size();
    }

    @Override
    public Object getItem(int i) {
        return brokers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // New rows inflate trade_selectbroker_item and cache the name view in a Holder. Recycled
        // rows take that Holder back from the tag.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.trade_selectbroker_item, null);
            holder = new Holder();
            holder.nameView = (TextView)view.findViewById(R.id.brokeritem_name);
            view.setTag(holder);

        } else {
            holder = (Holder) view.getTag();
        }

        TradersModel tradersModel = brokers.get(position);
        holder.nameView.setText(tradersModel.name);

        return view;
    }

    public class Holder {
        TextView nameView;
    }
}
