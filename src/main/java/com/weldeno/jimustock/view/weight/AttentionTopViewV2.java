package com.weldeno.jimustock.view.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.manager.RequestManager;
import com.weldeno.jimustock.R;

/**
 * The head of the watch-list: for a logged-in user the day's profit or loss on positions, then the
 * column titles; a tap on "last price" or "change" sorts by it (ComApplication.sortFlag: 1 change
 * descending, 2 change ascending, 3 last price descending, 4 last price ascending, else unsorted).
 */
public class AttentionTopViewV2 extends LinearLayout {
    private static final String DOWN = " \u25BC";
    private static final String UP = " \u25B2";

    private final LinearLayout dailyRow;
    private final TextView dailyText;
    private final TextView lastTitle;
    private final TextView changeTitle;
    private int riseColor;
    private int fallColor;
    private boolean showValue = true;
    private String dailyChange;
    private String dailyPercentChange;

    public AttentionTopViewV2(Context context, boolean loggedIn) {
        super(context);
        setOrientation(VERTICAL);
        // The list's full width, so the titles line up with the rows' columns.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        dailyRow = new LinearLayout(context);
        dailyRow.setPadding(padding, padding, padding, padding);
        TextView dailyTitle = new TextView(context);
        dailyTitle.setText(R.string.attention_dayposition);
        dailyText = new TextView(context);
        dailyText.setGravity(Gravity.END);
        dailyText.setTextSize(18);
        dailyRow.addView(dailyTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        dailyRow.addView(dailyText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(dailyRow);

        LinearLayout titles = new LinearLayout(context);
        titles.setPadding(padding, padding / 2, padding, padding / 2);
        TextView nameTitle = new TextView(context);
        nameTitle.setText(R.string.attention_name);
        lastTitle = new TextView(context);
        lastTitle.setGravity(Gravity.END);
        changeTitle = new TextView(context);
        changeTitle.setGravity(Gravity.END);
        titles.addView(nameTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        titles.addView(lastTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        titles.addView(changeTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(titles);

        initColor(false);
        setSortStatusdrawable(0);
        showView(loggedIn);
        initCurrentData();
    }

    /** The day's row shows only for a logged-in user. */
    public void showView(boolean loggedIn) {
        dailyRow.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    /** Red for rises and green for falls, or the other way round when greenUp is set. */
    public void initColor(boolean greenUp) {
        riseColor = getResources().getColor(greenUp ? R.color.C9 : R.color.C8);
        fallColor = getResources().getColor(greenUp ? R.color.C8 : R.color.C9);
        showDaily();
    }

    public void initCurrentData() {
        setDailyText(getContext().getString(R.string.NumberNoData), getContext().getString(R.string.NumberNoData));
    }

    public void setDailyText(String change, String percentChange) {
        dailyChange = change;
        dailyPercentChange = percentChange;
        showDaily();
    }

    /** false masks the amounts, as the watch-list's hide-positions setting asks. */
    public void setIsShowTopVaule(boolean show) {
        showValue = show;
        showDaily();
    }

    private void showDaily() {
        if (dailyChange == null) {
            return;
        }
        dailyText.setText(showValue ? dailyChange + "  " + dailyPercentChange + "%" : "****");
        dailyText.setTextColor(dailyChange.startsWith("-") ? fallColor : riseColor);
    }

    public void setHeaderLastOnClickListener(OnClickListener listener) {
        lastTitle.setOnClickListener(listener);
    }

    public void setHeaderChangeOnClickListener(OnClickListener listener) {
        changeTitle.setOnClickListener(listener);
    }

    /** Marks the column that the list is sorted by, and the direction. */
    public void setSortStatusdrawable(int sortFlag) {
        String last = getContext().getString(R.string.attention_lastprice);
        String change = getContext().getString(R.string.attention_persent);
        lastTitle.setText(sortFlag == 3 ? last + DOWN : sortFlag == 4 ? last + UP : last);
        changeTitle.setText(sortFlag == 1 ? change + DOWN : sortFlag == 2 ? change + UP : change);
    }

    /** Cancels any request tagged with this view. */
    public void cancelCheckStatuCancel() {
        RequestManager.cancelAll(this);
    }
}
