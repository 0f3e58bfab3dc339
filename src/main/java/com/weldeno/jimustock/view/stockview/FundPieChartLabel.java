/*
 * Draws a four-slice donut chart from the strings passed to setDataList, with a leader line, an
 * end dot and an inflated legend row for each slice. The rows are added as children of the
 * RelativeLayout given to the constructor and placed with margins. onDraw sums the values and
 * turns each into a sweep angle. It lays the slices clockwise one after another from angle 0, then
 * puts each label in its slice's quadrant or pins it beside a fixed corner of the circle. Legend
 * rows stay cached in legendViews across draws; setDataList removes them so the next draw inflates
 * rows with the new numbers.
 */
package com.weldeno.jimustock.view.stockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.CommonUtility;
import com.weldeno.jimustock.utils.SPUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FundPieChartLabel extends View {

    private Context context;
    private RelativeLayout parentLayout;
    /**
     * The legend view last inflated or reused by this instance; setItemPosition moves
     * that view, so it must follow the matching addLegendItem call.
     */
    private View itemView;
    /**
     * Legend rows in slice order, index 0 to 3; addLegendItem uses the list size to tell whether a
     * slice's row already exists.
     */
    private List<View> legendViews = new ArrayList<View>();
    private TextView fundNumText,fundItemNameText,percentText,percentTipText;
    private List<Integer> colors;
    private float labelOffset;
    private float lineLength;
    private float radius;
    private float ringWidth;
    private float total;
    /**
     * Set in onDraw when slices 2 and 3 together are smaller than slices 1 and 4; it flips the
     * label directions and which legend rows get the larger text.
     */
    private boolean reversed;
    private List<String> dataList;
    private float dotRadius = 5;
    private int screenHeight;
    private int screenWidth;

    public FundPieChartLabel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        total = 0;
        reversed = false;
        // Slice colors by index; the same order serves the arcs, leader lines, dots and legend
        // text.
        colors = Arrays.asList(getResources().getColor(R.color.C13), getResources().getColor(R.color.C14), getResources().getColor(R.color.C10), getResources().getColor(R.color.C12));
        dataList = new ArrayList<String>();
        this.context = context;
    }

    public FundPieChartLabel(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        total = 0;
        reversed = false;
        colors = Arrays.asList(getResources().getColor(R.color.C13), getResources().getColor(R.color.C14), getResources().getColor(R.color.C10), getResources().getColor(R.color.C12));
        dataList = new ArrayList<String>();
        this.context = context;
    }

    public FundPieChartLabel(Context context, RelativeLayout layout)
    {
        super(context);
        total = 0;
        reversed = false;
        colors = Arrays.asList(getResources().getColor(R.color.C13),getResources().getColor(R.color.C14),getResources().getColor(R.color.C10),getResources().getColor(R.color.C12));
        dataList = new ArrayList<String>();
        this.context = context;
        parentLayout = layout;
        setLayerType(View.LAYER_TYPE_SOFTWARE , null);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        // Sizes are fractions of the screen width, divided as integers before being stored: on a
        // 1080 px screen, labelOffset is 90, radius 216, ringWidth 30 and lineLength 36.
        labelOffset = screenWidth / 12;
        radius = screenWidth / 5;
        ringWidth = screenWidth / 36;
        lineLength = screenWidth / 30;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        Paint bgPaint = new Paint();
        if (SPUtility.getBoolean2SP(context, "isWhiteStyle")) {
            bgPaint.setColor(getResources().getColor(R.color.fund_barchart_bg));
        } else {
            bgPaint.setColor(getResources().getColor(R.color.C4));
        }
        Paint color1Paint = new Paint();
        color1Paint.setColor(colors.get(0));
        Paint color2Paint = new Paint();
        color2Paint.setColor(colors.get(1));
        color2Paint.setStyle(Paint.Style.FILL);

        Paint color3Paint = new Paint();
        color3Paint.setColor(colors.get(2));
        color3Paint.setStyle(Paint.Style.FILL);

        Paint color4Paint = new Paint();
        color4Paint.setColor(colors.get(3));
        color4Paint.setStyle(Paint.Style.FILL);

        Paint pointPaint = new Paint();
        pointPaint.setColor(Color.BLUE);
        pointPaint.setStyle(Paint.Style.STROKE);

        bgPaint.setAntiAlias(true);
        color1Paint.setAntiAlias(true);
        color2Paint.setAntiAlias(true);
        color3Paint.setAntiAlias(true);
        color4Paint.setAntiAlias(true);
        pointPaint.setTextSize(12);

        // The center uses the screen width for both axes, raised by a twentieth of it: on a 1080
        // px screen it sits at (540, 486).
        float x = screenWidth / 2;
        float y = screenWidth / 2 - screenWidth / 20;
        // The larger background circle shows as a ring of ringWidth around the slices; the inner
        // disc is filled with the fourth color first, so anything the arcs leave uncovered shows
        // that color.
        canvas.drawCircle(x,y,radius+ringWidth,bgPaint);
        canvas.drawCircle(x,y,radius,color4Paint);

        RectF rectF = new RectF(x-radius,y-radius,x+radius,y+radius);
        RectF ring1 = new RectF(x-radius-ringWidth,y-radius-ringWidth,x+radius+ringWidth,y+radius+ringWidth);

        XChartCalc calc = new XChartCalc();;
        // Label anchors are taken on the ring's outer edge, not on the slices themselves.
        float labelR = radius + ringWidth;
        float labelX, labelY;
        if(dataList != null)
        {
            // total is reset so repeated draws don't accumulate; dataList must hold at least four
            // parseable numbers, since indexes 0 to 3 are read without any check.
            total = 0;
            for(int i=0;i<dataList.size();i++)
            {
                total += Float.parseFloat(dataList.get(i));
            }
            // Each value's share of 360 degrees: values 10, 20, 30 and 40 give sweeps of 36, 72,
            // 108 and 144.
            float angle1 = Float.parseFloat(dataList.get(0)) / total * 360.0f;
            float angle2 = Float.parseFloat(dataList.get(1)) / total * 360.0f;
            float angle3 = Float.parseFloat(dataList.get(2)) / total * 360.0f;
            float angle4 = Float.parseFloat(dataList.get(3)) / total * 360.0f;

            reversed = false;
            // With those sample values, 72 + 108 = 180 is not less than 36 + 144 = 180, so
            // reversed stays false.
            if(angle2 + angle3 < angle1 + angle4) {
                reversed = true;
            }

            //drawItem1
            canvas.drawArc(rectF,0,angle1,true,color1Paint);
            // The mid angle of the first slice goes to calc, and the position it reports becomes
            // the start of the leader line.
            calc.CalcArcEndPointXY(x,y,labelR,angle1/2);
            float pointX = calc.getPosX();
            float pointY = calc.getPosY();
            // The label steps labelOffset away from the anchor: right and up at 30 degrees
            // normally, right and down at 45 degrees when reversed.
            if(!reversed){
                labelX = pointX + labelOffset * (float) Math.cos(Math.toRadians(30));
                labelY = pointY - labelOffset * (float) Math.sin(Math.toRadians(30));
            }else{
                labelX = pointX + labelOffset * (float) Math.cos(Math.toRadians(45));
                labelY = pointY + labelOffset * (float) Math.sin(Math.toRadians(45));
            }
            // Slice 1's label must end right of and below the center; otherwise it is pinned
            // outside the lower right of the circle, 13 and 17 dp beyond the radius.
            if(labelX <= x || labelY <= y){
                labelX = x + radius + DeviceUtil.dip2px(13,context);
                labelY = y + radius + DeviceUtil.dip2px(17,context);
            }
            // the first label's position
            float labelX1 = labelX;
            float labelY1 = labelY;
            // Two segments: a slanted one from the anchor to the label point, then a horizontal
            // one lineLength long that ends in a dot.
            drawLeaderLine(canvas, pointX, pointY, labelX, labelY, colors.get(0));

            drawLeaderLine(canvas, labelX, labelY, labelX+lineLength, labelY, colors.get(0));
            canvas.drawCircle(labelX+lineLength,labelY,dotRadius,color1Paint);

            addLegendItem(0, context.getString(R.string.f10_shlc));
            // On a 1080 px screen, a label point of (700, 600) gives the row a left margin of 700
            // - 36 + 120 = 784 and a top of 600 - 120 = 480.
            setItemPosition(labelX - lineLength, labelY, screenWidth / 9, - screenWidth / 9);

            //drawItem2
            canvas.drawArc(rectF,angle1,angle2,true,color2Paint);
            calc.CalcArcEndPointXY(x, y, labelR, angle1 + angle2 / 2);
            pointX = calc.getPosX();
            pointY = calc.getPosY();
            if(!reversed){
                labelX = pointX - labelOffset *(float)Math.sin(Math.toRadians(45.0));
                labelY = pointY + labelOffset*(float)Math.cos(Math.toRadians(45.0));
            }else{
                labelX = pointX - labelOffset *(float)Math.cos(Math.toRadians(30.0));
                labelY = pointY - labelOffset*(float)Math.sin(Math.toRadians(30.0));
            }
            // Slice 2's label must lie left of and below the center, or it is pinned outside the
            // lower left of the circle.
            if(labelX >= x || labelY <= y){
                labelX = x - radius - DeviceUtil.dip2px(13,context);
                labelY = y + radius + DeviceUtil.dip2px(16,context);
            }

            drawLeaderLine(canvas, pointX, pointY, labelX, labelY, colors.get(1));

            drawLeaderLine(canvas, labelX, labelY, labelX - lineLength, labelY, colors.get(1));
            canvas.drawCircle(labelX - lineLength, labelY, dotRadius, color2Paint);

            // The row is shifted left by its own measured width so its right edge meets the dot; a
            // width of 0 falls back to a fifth of the screen width.
            int len = addLegendItem(1, context.getString(R.string.f10_zllc));
            if(len <= 0){
                len = screenWidth / 5;
            }
            setItemPosition(labelX - lineLength, labelY, - len, - screenWidth / 9);

            //drawItem3
            canvas.drawArc(rectF,angle1+angle2,angle3,true,color3Paint);
            calc.CalcArcEndPointXY(x,y,labelR,(angle1+angle2)+angle3/2);
            pointX = calc.getPosX();
            pointY = calc.getPosY();
            if(!reversed){
                labelX = pointX - labelOffset *(float)Math.sin(Math.toRadians(45.0));
                labelY = pointY - labelOffset*(float)Math.cos(Math.toRadians(45.0));
            }else{
                labelX = pointX - labelOffset *(float)Math.cos(Math.toRadians(30.0));
                labelY = pointY + labelOffset*(float)Math.sin(Math.toRadians(30.0));
            }
            // Slice 3's label must lie left of and above the center, or it is pinned outside the
            // upper left.
            if(labelX >= x || labelY >= y){
                labelX = x - radius - DeviceUtil.dip2px(13,context);
                labelY = y - radius - DeviceUtil.dip2px(16,context);
            }

            drawLeaderLine(canvas, pointX, pointY, labelX, labelY, colors.get(2));

            drawLeaderLine(canvas, labelX, labelY, labelX - lineLength, labelY, colors.get(2));
            canvas.drawCircle(labelX - lineLength, labelY, dotRadius, color3Paint);

            len = addLegendItem(2, context.getString(R.string.f10_zllr));
            if(len <= 0){
                len = screenWidth / 5;
            }
            setItemPosition(labelX - lineLength, labelY, - len, - screenWidth / 9);
            //drawItem4
            canvas.drawArc(rectF,(angle1+angle2)+angle3,angle4,true,color4Paint);
            calc.CalcArcEndPointXY(x,y,labelR,(angle1+angle2)+angle3+angle4/2);
            pointX = calc.getPosX();
            pointY = calc.getPosY();
            if(!reversed){
                labelX = pointX + labelOffset *(float)Math.cos(Math.toRadians(30.0));
                labelY = pointY + labelOffset*(float)Math.sin(Math.toRadians(30.0));
            }else{
                labelX = pointX + labelOffset *(float)Math.cos(Math.toRadians(45.0));
                labelY = pointY - labelOffset*(float)Math.sin(Math.toRadians(45.0));
            }
            // Slice 4's label must lie right of and above the center, or it is pinned outside the
            // upper right.
            if(labelX <= x || labelY >= y){
                labelX = x + radius + DeviceUtil.dip2px(13,context);
                labelY = y - radius - DeviceUtil.dip2px(16,context);
            }
            drawLeaderLine(canvas, pointX, pointY, labelX, labelY, colors.get(3));

            drawLeaderLine(canvas, labelX, labelY, labelX + lineLength, labelY, colors.get(3));
            canvas.drawCircle(labelX + lineLength, labelY, dotRadius, color4Paint);

            addLegendItem(3, context.getString(R.string.f10_shlr));
            // Here the row starts just right of the dot, a 36th of the screen width past it.
            setItemPosition(labelX + lineLength, labelY, screenWidth / 36, - screenWidth / 9);
        }
    }

    /**
     * Each segment gets a new one-pixel antialiased stroke paint in the slice's color.
     */
    private void drawLeaderLine(Canvas canvas, float x1, float y1, float x2, float y2, int color) {
        Paint paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(color);
        paint.setAntiAlias(true);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * Inflates one legend row unless it is already shown for the current data, sets its name,
     * share of total and formatted amount in the slice color, adds it to parentLayout and
     * returns the row's width.
     */
    private int addLegendItem(int index, String type) {
        // A row created since the last setDataList is reused unchanged, returning the width
        // measured when it was built.
        if(index < legendViews.size()){
            itemView = legendViews.get(index);
            return itemView.getMeasuredWidth();
        }
        itemView = LayoutInflater.from(context).inflate(R.layout.individual_share_fund_iten_layout, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        percentText = (TextView) itemView.findViewById(R.id.fund_percent);
        percentTipText = (TextView) itemView.findViewById(R.id.percent_tip);
        fundNumText = (TextView) itemView.findViewById(R.id.fund_num);
        fundItemNameText = (TextView) itemView.findViewById(R.id.fund_item_name);
        fundItemNameText.setText(type);
        percentText.setTextColor(colors.get(index));
        percentTipText.setTextColor(colors.get(index));
        // The share is passed as a fraction, so 30 of a total of 100 gives 0.3; the raw string
        // goes to the money formatter.
        percentText.setText(CommonUtility.getFundItemRate(Float.parseFloat(dataList.get(index)) / total));
        fundNumText.setText(CommonUtility.getFundMoneyFormatStr(dataList.get(index)));
        // The larger text marks the pair whose combined sweep is smaller or equal: rows 1 and 2
        // when reversed, rows 0 and 3 otherwise.
        if(reversed){
            if(index == 1 || index == 2){
                percentText.setTextSize(15);
                fundNumText.setTextSize(12);
            }
        }else{
            if(index == 0 || index == 3){
                percentText.setTextSize(15);
                fundNumText.setTextSize(12);
            }
        }
        // The row is added with LinearLayout params, which setItemPosition then replaces with
        // RelativeLayout params that carry the margins.
        parentLayout.addView(itemView,lp);
        legendViews.add(itemView);
        int realWidth;
        if(itemView != null){
            // Measuring without constraints gives the row's natural width, which the callers use
            // to right-align rows 1 and 2.
            itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        realWidth = itemView.getMeasuredWidth();
        return realWidth;
    }

    /**
     * Places itemView by its top-left margins in parentLayout: x + offsetX is clamped at 0 so a
     * row pushed left stays in view, while the top margin is not clamped.
     */
    private void setItemPosition(float x, float y, int offsetX, int offsetY) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int left = (int)x + offsetX;
        if(left < 0){
            left = 0;
        }
        layoutParams.setMargins(left, (int)y + offsetY, 0, 0);
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Removing the old rows and emptying the cache makes the next draw inflate rows with the new
     * values; no redraw is requested here.
     */
    public void setDataList(List<String> list){
        for(View view : legendViews){
            parentLayout.removeView(view);
        }
        legendViews.clear();
        dataList = list;
    }
}
