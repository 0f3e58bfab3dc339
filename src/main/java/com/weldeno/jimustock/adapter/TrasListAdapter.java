/*
 * Shows a list of Trans records. setlist swaps in the caller's list and refreshes the view.
 * getView fills each tranlist_item row with the trade agent and account names, the creation time
 * split into date and time, and a status text. The time is formatted by DateUtils, and getstate
 * maps the numeric status to a string resource.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.model.Trans;

import java.util.ArrayList;
import java.util.List;

public class TrasListAdapter extends BaseAdapter {
    private Context context;
    private List<Trans> list;
    private LayoutInflater inflater;
    /**
     * Scratch value reused across getView calls; it holds only the most recently formatted time.
     */
    private String dateTimeText;

    public TrasListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position. Row data is read from list only inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.tranlist_item, parent, false);
            holder = new ViewHolder();
            holder.agentNameView = (TextView) view.findViewById(R.id.content);
            holder.accountNameView = (TextView) view.findViewById(R.id.content_hold);
            holder.dateView = (TextView) view.findViewById(R.id.data);
            holder.timeView = (TextView) view.findViewById(R.id.time);
            holder.stateView = (TextView) view.findViewById(R.id.state);

            view.setTag(holder);
        }

        holder.agentNameView.setText(list.get(position).tradeAgentName);
        holder.accountNameView.setText(list.get(position).accountName);
        // A null createTime skips formatting and clears the date and time views.
        if(list.get(position).createTime!=null){
            dateTimeText = DateUtils.fromEnglish2ymdhms(list.get(position).createTime);
            // The formatted text must contain a space: the part before the first space goes to the
            // date view, and the part after it goes to the time view.
            holder.dateView.setText(dateTimeText.split(" ")[0]);
            holder.timeView.setText(dateTimeText.split(" ")[1]);
        } else {
            holder.dateView.setText("");
            holder.timeView.setText("");
        }
        // The numeric status becomes display text through getstate.
        holder.stateView.setText(getstate(list.get(position).status));

        return view;
    }


    public void setlist(List<Trans> list) {
        // Keeps the caller's list rather than a copy, so its later changes show on the next
        // redraw.
        this.list = list;
        notifyDataSetChanged();
    }


    public String getstate(int arg) {
        String msg = null;
        // Status 0, 1 and any value not listed all show the clz string; 2 shows check_quan1, and 3
        // shows fail.
        switch (arg) {
            case 0:
            case 1:
                msg = context.getResources().getString(R.string.clz);
                break;
            case 2:
                msg = context.getResources().getString(R.string.check_quan1);
                break;
            case 3:
                msg = context.getResources().getString(R.string.fail);
                break;
            default:
                msg = context.getResources().getString(R.string.clz);
                break;
        }
        return msg;
    }


    static class ViewHolder {
        private TextView agentNameView;
        private TextView accountNameView;
        private TextView dateView;
        private TextView timeView;
        private TextView stateView;
    }

}
