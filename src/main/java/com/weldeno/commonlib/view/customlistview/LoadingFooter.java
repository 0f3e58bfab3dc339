/*
 * Builds a centred row holding a small spinner and a text label, and shows or hides them from one
 * State value that the footer keeps. setState is the one place the views change, and the
 * constructor calls it, so a new footer already matches Idle. The list reads getState back to
 * decide whether to ask for another page, so the state should only be changed through setState.
 */
package com.weldeno.commonlib.view.customlistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldeno.commonlib.R;

/**
 * The footer row of a paged list: a spinner while the next page loads, a line once the end is
 * reached, an empty row while idle, or nothing.
 */
public class LoadingFooter {

    public enum State {
        Idle, Loading, TheEnd, Gone
    }

    private final LinearLayout view;
    private final ProgressBar progress;
    private final TextView text;
    private State state = State.Idle;

    public LoadingFooter(Context context) {
        view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        // Twelve density-independent pixels, truncated to whole pixels: at density 2 this gives 24
        // px, and at density 1.5 it gives 18 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        text = new TextView(context);
        text.setPadding(padding, 0, 0, 0);
        view.addView(progress);
        view.addView(text);
        setState(State.Idle);
    }

    public View getView() {
        return view;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // Idle leaves the row visible but hides both children, so it is an empty padded row, while
        // Gone hides the whole row. The text is set only for Loading and TheEnd; other states keep
        // the old text but hide it.
        view.setVisibility(state == State.Gone ? View.GONE : View.VISIBLE);
        progress.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
        text.setVisibility(state == State.Loading || state == State.TheEnd ? View.VISIBLE : View.GONE);
        if (state == State.Loading) {
            text.setText(R.string.loading);
        } else if (state == State.TheEnd) {
            text.setText(R.string.loading_end);
        }
    }
}
