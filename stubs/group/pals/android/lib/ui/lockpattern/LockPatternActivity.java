package group.pals.android.lib.ui.lockpattern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Small working replacement of the android-lockpattern library's screen (not served). A pattern is
 * drawn by dragging across a 3 x 3 grid of dots; it is the dots' numbers '1' to '9' in the order
 * they were crossed, at least four of them.
 * <ul>
 * <li>ACTION_CREATE_PATTERN: draw a pattern, then the same again; it comes back as EXTRA_PATTERN
 * with RESULT_OK.</li>
 * <li>ACTION_COMPARE_PATTERN: draw the pattern given in EXTRA_PATTERN. A match gives RESULT_OK; after
 * MAX_RETRIES wrong ones in all (the extra "tryCount" counts those made before) the result is
 * RESULT_TOO_MANY_ERRORS; back gives RESULT_CANCELED. Each result carries EXTRA_RETRY_COUNT, the
 * wrong tries made here. With "showForgetAndOtherAccount", buttons give RESULT_FORGOT_PATTERN and
 * RESULT_OTHER_ACCOUNT.</li>
 * </ul>
 */
public class LockPatternActivity extends Activity {
    public static final String ACTION_CREATE_PATTERN = "group.pals.android.lib.ui.lockpattern.create_pattern";
    public static final String ACTION_COMPARE_PATTERN = "group.pals.android.lib.ui.lockpattern.compare_pattern";
    public static final String EXTRA_PATTERN = "group.pals.android.lib.ui.lockpattern.pattern";
    public static final String EXTRA_RETRY_COUNT = "group.pals.android.lib.ui.lockpattern.retry_count";
    public static final int RESULT_TOO_MANY_ERRORS = 2;
    public static final int RESULT_FORGOT_PATTERN = 3;
    public static final int RESULT_OTHER_ACCOUNT = 4;
    public static final int MAX_RETRIES = 5;
    private static final int MIN_DOTS = 4;

    private TextView message;
    private char[] firstPattern;
    private int retryCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("realName"));
        message = new TextView(this);
        message.setText(isCreating() ? "Draw a pattern" : "Draw your pattern");
        root.addView(name);
        root.addView(message);
        root.addView(new PatternView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (!isCreating() && getIntent().getBooleanExtra("showForgetAndOtherAccount", false)) {
            root.addView(resultButton("Forgot pattern", RESULT_FORGOT_PATTERN));
            root.addView(resultButton("Other account", RESULT_OTHER_ACCOUNT));
        }
        setContentView(root);
    }

    private boolean isCreating() {
        return ACTION_CREATE_PATTERN.equals(getIntent().getAction());
    }

    private Button resultButton(String text, final int resultCode) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(resultCode, null);
            }
        });
        return button;
    }

    private void finishWith(int resultCode, char[] pattern) {
        Intent data = new Intent().putExtra(EXTRA_RETRY_COUNT, retryCount);
        if (pattern != null) {
            data.putExtra(EXTRA_PATTERN, pattern);
        }
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, null);
    }

    /** A finished drawing. */
    void onPatternDrawn(char[] pattern) {
        if (pattern.length < MIN_DOTS) {
            message.setText("Connect at least " + MIN_DOTS + " dots");
        } else if (isCreating()) {
            if (firstPattern == null) {
                firstPattern = pattern;
                message.setText("Draw the pattern again to confirm");
            } else if (Arrays.equals(firstPattern, pattern)) {
                finishWith(RESULT_OK, pattern);
            } else {
                firstPattern = null;
                message.setText("The patterns differ; draw a pattern");
            }
        } else if (Arrays.equals(getIntent().getCharArrayExtra(EXTRA_PATTERN), pattern)) {
            finishWith(RESULT_OK, pattern);
        } else {
            retryCount++;
            int left = MAX_RETRIES - getIntent().getIntExtra("tryCount", 0) - retryCount;
            if (left <= 0) {
                finishWith(RESULT_TOO_MANY_ERRORS, null);
            } else {
                message.setText("Wrong pattern, " + left + " tries left");
            }
        }
    }

    /** The 3 x 3 dots; a drag crosses them and lifting the finger ends the drawing. */
    class PatternView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final StringBuilder crossed = new StringBuilder();

        PatternView(Context context) {
            super(context);
        }

        private float cell() {
            return Math.min(getWidth(), getHeight()) / 3f;
        }

        /** The dot under (x, y) as '1' to '9', or 0 when the point is not near a dot's centre. */
        private char dotAt(float x, float y) {
            float cell = cell();
            int column = (int) (x / cell);
            int row = (int) (y / cell);
            if (column > 2 || row > 2 || Math.hypot(x - (column + 0.5f) * cell, y - (row + 0.5f) * cell) > cell / 3f) {
                return 0;
            }
            return (char) ('1' + row * 3 + column);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                crossed.setLength(0);
            }
            char dot = dotAt(event.getX(), event.getY());
            if (dot != 0 && crossed.indexOf(String.valueOf(dot)) < 0) {
                crossed.append(dot);
                invalidate();
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                char[] pattern = crossed.toString().toCharArray();
                crossed.setLength(0);
                invalidate();
                onPatternDrawn(pattern);
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = cell();
            for (int i = 0; i < 9; i++) {
                paint.setColor(crossed.indexOf(String.valueOf((char) ('1' + i))) >= 0 ? Color.rgb(33, 150, 243) : Color.GRAY);
                canvas.drawCircle((i % 3 + 0.5f) * cell, (i / 3 + 0.5f) * cell, cell / 6f, paint);
            }
        }
    }
}
