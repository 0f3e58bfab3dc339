/*
 * Lists Information items in a ListView, where each row shows the subject, the publish time
 * reformatted through DateUtils, and the source. Row views are inflated once and reused through a
 * ViewHolder kept in the view tag, and ButterKnife fills that holder's fields from their @Bind
 * ids.
 */
package com.weldeno.jimustock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldeno.commonlib.model.Information;
import com.weldeno.commonlib.utils.DateUtils;
import com.weldeno.jimustock.R;

import java.util.List;

public class DynamicFragmentAdapterV2 extends BaseAdapter {
    private Context context;
    private List<Information> informations;

    /**
     * The list is stored by reference without a null check, so it must be non-null before the
     * ListView asks for a count.
     */
    public DynamicFragmentAdapterV2(Context context, List<Information> informations) {
        this.context = context;
        this.informations = informations;
    }

    @Override
    public int getCount() {
        return informations.size();
    }

    @Override
    public Object getItem(int position) {
        return informations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Information item = (Information) getItem(position);
        ViewHolder holder = null;
        // Only a newly inflated row creates and binds a holder; a recycled row reads it back from
        // the tag.
        if (convertView == null) {
            convertView =  LayoutInflater.from(context).inflate(R.layout.dynamicfragmentv2_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.information_titile.setText(item.subject);
        holder.information_publish_time.setText(DateUtils.fromEnglish2df2Date2(item.publishTime));
        holder.information_source.setText(item.source);
        return convertView;
    }

    static class ViewHolder {
         @Bind(R.id.information_titile)
         TextView information_titile;
         @Bind(R.id.information_publish_time)
         TextView information_publish_time;
         @Bind(R.id.information_source)
         TextView information_source;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
