/*
 * Shows a list of Information entries, one row each with subject, publish time and source. Rows
 * are inflated from dynamicfragmentv2_item once and then recycled, keeping a ButterKnife-bound
 * ViewHolder in the view tag. The list must be non-null, since getCount calls size on it directly.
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

public class JimustockInformationAdapter extends BaseAdapter {

    private Context context;
    private List<Information> informations;

    public JimustockInformationAdapter(Context context, List<Information> list) {
        this.context = context;
        this.informations = list;

    }

    @Override
    public int getCount() {
        return this.informations.size();
    }

    @Override
    public Object getItem(int position) {
        return this.informations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Information information = (Information) this.getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.dynamicfragmentv2_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置标题
        holder.information_titile.setText(information.subject);
        // 设置发表时间
        String publishTime =  information.publishTime;
        // Times containing AM or PM are reformatted by DateUtils.fromEnglish2df2Date2. If that
        // call returns null, the raw string is kept. Times without AM or PM, and null, are shown
        // unchanged.
        if (publishTime != null && (publishTime.contains("AM") || publishTime.contains("PM"))) {
            publishTime = DateUtils.fromEnglish2df2Date2(information.publishTime);
            if(publishTime == null){
                publishTime = information.publishTime;
            }
        }
        holder.information_publish_time.setText(publishTime);

        // 设置新闻发表来源
        holder.information_source.setText(information.source);

        return convertView;
    }

    /**
     * Holds a row's three text views, which are looked up once when the row is inflated.
     */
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
