/*
 * Draws a row of bars, one per MainNetInAmount entry given to setMainNetInAmount, each on a
 * background cell whose color depends on the isWhiteStyle preference. Bars grow up from the cell's
 * middle line for positive amounts and down for negative ones. They are scaled so the largest
 * absolute amount reaches the cell's top or bottom edge.
 */
package com.weldeno.jimustock.view.stockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldeno.jimustock.R;
import com.weldeno.jimustock.model.MainNetInAmount;
import com.weldeno.jimustock.utils.SPUtility;

public class FundBarChartLabel extends View {
    private Context context;
    private RelativeLayout parentLayout;
    private MainNetInAmount[] mainNetInAmounts;
    private int itemWidth;
    private int itemHeight;
    private int screenWidth;
    private int screenHeight;

    public FundBarChartLabel(Context context, RelativeLayout layout) {
        super(context);
        this.context = context;
        parentLayout = layout;
        setLayerType(View.LAYER_TYPE_SOFTWARE , null);
        getBarChartSize();
    }

    /**
     * Cell sizes come from the whole display, not from the view's measured size: on a 1080x1920
     * screen a cell is 135 px wide and 213 px tall.
     */
    private void getBarChartSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        itemWidth = screenWidth / 8;
        itemHeight = screenHeight / 9;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        Paint bgPaint = new Paint();
        if (SPUtility.getBoolean2SP(context, "isWhiteStyle")) {
            bgPaint.setColor(getResources().getColor(R.color.fund_barchart_bg));
        } else {
            bgPaint.setColor(getResources().getColor(R.color.C4));
        }
        bgPaint.setStyle(Paint.Style.FILL);

        Paint positivePaint = new Paint();
        positivePaint.setColor(getResources().getColor(R.color.C10));
        positivePaint.setStyle(Paint.Style.FILL);
        Paint negativePaint = new Paint();
        negativePaint.setColor(getResources().getColor(R.color.C14));
        negativePaint.setStyle(Paint.Style.FILL);

        bgPaint.setAntiAlias(true);
        positivePaint.setAntiAlias(true);
        negativePaint.setAntiAlias(true);

        // maxRate ends as the largest absolute amount; every amount string must parse as a float,
        // or the draw throws NumberFormatException.
        float maxRate = 0.0f;
        if (mainNetInAmounts != null && mainNetInAmounts.length > 0) {
            maxRate = Math.abs(Float.parseFloat(mainNetInAmounts[0].mainNetInAmount));
        }
        if (mainNetInAmounts == null) {
            return;
        }
        for (int i = 0; i < mainNetInAmounts.length; i++) {
            maxRate = maxRate < Math.abs(Float.parseFloat(mainNetInAmounts[i].mainNetInAmount)) ? Math.abs(Float.parseFloat(mainNetInAmounts[i].mainNetInAmount)) : maxRate;
        }

        for (int i = 0; i < mainNetInAmounts.length; i++)
        {
            // Integer arithmetic places cells 1.5 widths apart, with a half-width gap before each:
            // with itemWidth 135, cell 0 spans 67..202 and cell 1 spans 269..404.
            float left = itemWidth * 3 / 2 * i + itemWidth / 2;
            float right = itemWidth * 3 / 2 * i + itemWidth * 3 / 2;

            canvas.drawRect(left, 0, right, itemHeight, bgPaint);
            float rate = Float.parseFloat(mainNetInAmounts[i].mainNetInAmount);
            float rateRect;
            // When every amount is zero, a fixed sliver of 0.0005 of the cell height is used, so
            // the ratio below never divides by zero.
            if(maxRate == 0){
                rateRect = itemHeight * 0.001f / 2;
            }else{
                // Half the cell height times the signed ratio: an amount of -50 against a max of
                // 100 with itemHeight 213 gives -53.25.
                rateRect = itemHeight * (rate / maxRate) / 2;
            }
            if (rate >= 0) {
                canvas.drawRect(left, itemHeight / 2 - rateRect, right, itemHeight / 2, positivePaint);
            } else {
                // rateRect is negative here, so the bottom edge lies below the middle line and the
                // bar hangs downward.
                canvas.drawRect(left, itemHeight / 2, right, itemHeight / 2 - rateRect, negativePaint);
            }
        }
    }

    /**
     * Only stores the array and requests no redraw, so the new values show on the next draw.
     */
    public void setMainNetInAmount(MainNetInAmount[] arr) {
        mainNetInAmounts = arr;
    }
}
