/*
 * BaseAdapter that reports zero rows, so a list backed by it shows nothing. getView still inflates
 * main_indicator rows and reuses them through a ButterKnife-bound holder kept in the view tag. It
 * writes the same fixed name into each row.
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

import com.weldeno.jimustock.R;

public class MyListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    public MyListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // With a count of zero and a null item and id for every position, the list never asks
        // getView for a row.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so the child lookup is skipped. A
        // new view gets a fresh holder, which is stored as its tag.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.main_indicator, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.name.setText("John Doe");

        return view;
    }

    static class ViewHolder {
        /**
         * Filled from R.id.title by the generated ViewBinder when the holder is constructed.
         */
        @Bind(R.id.title) TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
