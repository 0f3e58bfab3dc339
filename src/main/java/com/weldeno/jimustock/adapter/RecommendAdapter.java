/*
 * Shows recommendation history rows. setList swaps in a list of RecommendHistry and refreshes the
 * view. getView inflates recommend_item rows with a ButterKnife holder kept in the view tag. It
 * then fills the user name, the formatted registration date and the two reward amounts as whole
 * dollars, and shows layout1 only on the first row.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.model.RecommendHistry;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty and is replaced wholesale by setList; the caller's list is kept without
     * copying.
     */
    private List<RecommendHistry> histories;
    private LayoutInflater inflater;

    public RecommendAdapter(Context context) {
        this.context = context;
        histories = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position. Row data is read from histories only inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The entry is fetched before any view work, so position must lie within the current list.
        RecommendHistry histry = histories.get(position);
        ViewHolder holder = null;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.recommend_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // Visibility is set in both branches because a recycled view that once served position 0
        // would otherwise keep layout1 visible on a later row.
        if (position == 0) {
            holder.layout1.setVisibility(View.VISIBLE);
        } else {
            holder.layout1.setVisibility(View.GONE);
        }


        holder.name.setText(histry.userName);
        holder.time.setText(DateUtils.fromEnglish2ymd(histry.registerAt));

        // The amount is shown as its intValue after a dollar sign, so any fraction is dropped:
        // 12.75 shows as $12.
        holder.txt_yjjl.setText("$" + histry.commission.intValue());   //佣金奖励
        holder.txt_xjjl.setText("$" + histry.cash.intValue());        //现金奖励

        return view;
    }


    public void setList(List<RecommendHistry> histories) {
        // The caller's list is kept as is, so its later changes show on the next redraw.
        this.histories = histories;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.txt_name) TextView name;         //被推荐人姓名
        @Bind(R.id.txt_time) TextView time;         //注册时间
        @Bind(R.id.txt_yjjl) TextView txt_yjjl;     //佣金奖励
        @Bind(R.id.txt_xjjl) TextView txt_xjjl;     //现金奖励
        /**
         * Shown only on the row at position 0; every other row hides it in getView.
         */
        @Bind(R.id.layout1) LinearLayout layout1;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
