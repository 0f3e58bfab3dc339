/*
 * Builds ten rows of three equal cells (label, price, volume) in the given container, replacing
 * what it held, and keeps the price and volume texts in two lists whose index is the row.
 * setPositionsData then writes one Positions into them in the same row order, sell 5 first, and
 * colours each price against the previous close.
 */
package com.weldeno.tradesdk.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.utils.BigDecimalUtility;
import com.weldeno.commonlib.utils.SPUtility;
import com.weldeno.tradesdk.R;
import com.weldeno.tradesdk.model.Positions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The five-level order book, filled into the container it is given: sell 5 to sell 1, then buy 1
 * to buy 5, each with its price (coloured against the previous close) and volume.
 */
public class StockPositionsView {
    private final Context context;
    private final List<TextView> prices = new ArrayList<>();
    private final List<TextView> volumes = new ArrayList<>();

    public StockPositionsView(Context context, LinearLayout container) {
        this.context = context;
        container.setOrientation(LinearLayout.VERTICAL);
        // The container is emptied first, so building again over the same container does not stack
        // a second book.
        container.removeAllViews();
        for (int row = 0; row < 10; row++) {
            LinearLayout line = new LinearLayout(context);
            TextView label = cell(line, Gravity.START);
            // Rows 0 to 4 take sell 5 down to sell 1 (5 - row), rows 5 to 9 buy 1 to buy 5 (row -
            // 4): row 4 is sell 1 and row 5 is buy 1.
            label.setText(row < 5 ? context.getString(R.string.positions_sell, 5 - row) : context.getString(R.string.positions_buy, row - 4));
            prices.add(cell(line, Gravity.CENTER));
            volumes.add(cell(line, Gravity.END));
            container.addView(line);
        }
    }

    private TextView cell(LinearLayout line, int gravity) {
        TextView text = new TextView(context);
        text.setGravity(gravity);
        text.setTextSize(12);
        // "--" stays until data arrives.
        text.setText("--");
        line.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return text;
    }

    /** The price cells, top to bottom. */
    public List<TextView> getTextviews() {
        return prices;
    }

    /** Shows the book; US (1) and HK (3) prices take three decimals, others two. */
    public void setPositionsData(String stockType, Positions positions, BigDecimal previousClose) {
        // A null book leaves the cells as they were.
        if (positions == null) {
            return;
        }
        // The array order matches the rows, so index i in price and in volume belongs to row i.
        BigDecimal[] price = {positions.SellPrice5, positions.SellPrice4, positions.SellPrice3, positions.SellPrice2, positions.SellPrice1,
                positions.BuyPrice1, positions.BuyPrice2, positions.BuyPrice3, positions.BuyPrice4, positions.BuyPrice5};
        BigDecimal[] volume = {positions.SellVolume5, positions.SellVolume4, positions.SellVolume3, positions.SellVolume2, positions.SellVolume1,
                positions.BuyVolume1, positions.BuyVolume2, positions.BuyVolume3, positions.BuyVolume4, positions.BuyVolume5};
        // When the stored flag is true, the up and down colours swap.
        boolean greenUp = SPUtility.getBoolean2SP(context, "isRed");
        int up = context.getResources().getColor(greenUp ? R.color.C9 : R.color.C8);
        int down = context.getResources().getColor(greenUp ? R.color.C8 : R.color.C9);
        boolean threeDecimals = "1".equals(stockType) || "3".equals(stockType);
        for (int i = 0; i < 10; i++) {
            prices.get(i).setText(threeDecimals ? BigDecimalUtility.ToDecimal3(price[i]) : BigDecimalUtility.ToDecimal2(price[i]));
            volumes.get(i).setText(BigDecimalUtility.getSuitedUnitInteger(volume[i]));
            // The colour changes only when both price and close are known, otherwise the cell
            // keeps its last colour; a price equal to the close counts as up, so 10.00 against a
            // close of 10.00 shows in the up colour.
            if (price[i] != null && previousClose != null) {
                prices.get(i).setTextColor(price[i].compareTo(previousClose) >= 0 ? up : down);
            }
        }
    }
}
