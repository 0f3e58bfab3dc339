/*
 * Lays out one equal-width vertical cell per market, each holding three texts kept in cells: the
 * name, the last price in larger type, and change with percent change. addItem builds the cells
 * and then fills them through updateData, which later calls can reuse to refresh the quotes in
 * place by index. A click on a cell reports its index to the listener set at that time.
 */
package com.weldeno.jimustock.view.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.model.TopViewMarketsInfo;
import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.jimustock.interfaces.TopViewOnItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The row of index quotes over the news and market lists: one cell an index, with its name, last
 * price, and change and percent change, coloured up or down. A tap on a cell tells the listener
 * which one.
 */
public class RMBJMSTopView extends LinearLayout {
    private final int upColor;
    private final int downColor;
    /**
     * Each entry is the three texts of one cell, in the order name, last price, change; its list
     * index is the cell's index.
     */
    private final List<TextView[]> cells = new ArrayList<>();
    private TopViewOnItemClickListener listener;

    public RMBJMSTopView(Context context, ArrayList<TopViewMarketsInfo> markets, int upColor, int downColor) {
        super(context);
        this.upColor = upColor;
        this.downColor = downColor;
        setGravity(Gravity.CENTER_VERTICAL);
        addItem(markets);
    }

    public void setOnItemClickListener(TopViewOnItemClickListener listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return cells.size();
    }

    /** Adds a cell for each market and shows its quote. */
    public void addItem(ArrayList<TopViewMarketsInfo> markets) {
        if (markets == null) {
            return;
        }
        for (int i = 0; i < markets.size(); i++) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            TextView[] texts = new TextView[3];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = new TextView(getContext());
                texts[j].setGravity(Gravity.CENTER);
                texts[j].setTextSize(j == 1 ? 18 : 12);
                cell.addView(texts[j]);
            }
            // The index is taken from cells before the new cell is added, so it counts on from
            // cells made by earlier calls: after two cells, a call with three markets gives 2, 3
            // and 4.
            final int pos = cells.size();
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnItemClickListener(v, pos);
                    }
                }
            });
            cells.add(texts);
            // Width 0 with weight 1 gives every cell the same share of the row.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateData(markets);
    }

    /** Shows the quotes of the markets in the cells, in order. */
    public void updateData(List<TopViewMarketsInfo> markets) {
        // Stops at the shorter of the list and the cells, so extra markets are ignored and cells
        // past the list keep their text.
        for (int i = 0; markets != null && i < markets.size() && i < cells.size(); i++) {
            TopViewMarketsInfo market = markets.get(i);
            TextView[] texts = cells.get(i);
            // An empty or null ChineseName falls back to Name.
            texts[0].setText(TextUtils.isEmpty(market.ChineseName) ? market.Name : market.ChineseName);
            texts[1].setText(BigDecimalUtility.ToDecimal2(market.Last));
            texts[2].setText(BigDecimalUtility.ToDecimal2(market.ChangeFromPreviousClose) + "  "
                    + BigDecimalUtility.ToDecimal2(market.PercentChangeFromPreviousClose) + "%");
            // Only a negative change counts as down: -0.01 gives downColor, while a zero or null
            // change shows in upColor.
            boolean down = market.ChangeFromPreviousClose != null && market.ChangeFromPreviousClose.compareTo(BigDecimal.ZERO) < 0;
            texts[1].setTextColor(down ? downColor : upColor);
            texts[2].setTextColor(down ? downColor : upColor);
        }
    }
}
