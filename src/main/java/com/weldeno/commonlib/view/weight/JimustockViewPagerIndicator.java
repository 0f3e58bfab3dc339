/*
 * Draws a row of tab titles for a ViewPager, with a filled bar along the bottom edge under the
 * current tab. Each tab is a TextView one slot wide, a slot being the screen width divided by
 * visibleTabCount, so the row can be wider than the view and is scrolled to keep the active tab in
 * sight. initView must run before the first draw, because only it creates the paint. onSizeChanged
 * builds the bar path, and scroll moves both the bar and the row. Colours follow a white-style
 * flag read from stored preferences in the constructors.
 */
package com.weldeno.commonlib.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.utils.SPUtility;

import java.util.List;

public class JimustockViewPagerIndicator extends LinearLayout {

  private Paint paint;
  private Path path;
  /**
   * Caps the bar at 60% of a slot as if 2.3 tabs filled the screen; for example, a 1080-pixel
   * screen gives (int)(1080 / 2.3 * 0.6) = 281.
   */
  private final int maxUnderlineWidth = (int) (getScreenWidth() / 2.3 * 0.6f);
  private int underlineWidth;
  private int underlineHeight;
  /**
   * This field is static, so setTabNum changes it for every instance. It seeds visibleTabCount
   * when an instance is created, and initView uses it as the fallback for a missing or negative
   * item_count. Existing counts are not changed.
   */
  private static int defaultTabNum = 4;
  private int visibleTabCount = defaultTabNum;
  private float scrollOffset;
  private int startOffset;
  private List<String> titles;
  private Context context;
  private Boolean whiteStyle;
  private AttributeSet attrs;

  public JimustockViewPagerIndicator(Context context) {
    this(context, null);
    this.context = context;
    whiteStyle = SPUtility.getBoolean2SP(context, "isWhiteStyle");
    updateTextColors();
  }

  public JimustockViewPagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.attrs = attrs;
    whiteStyle = SPUtility.getBoolean2SP(context, "isWhiteStyle");
    updateTextColors();
  }

  /**
   * Reads item_count into visibleTabCount; only a negative value falls back to defaultTabNum. It
   * also creates the bar paint in the highlight colour for the current style. Without this call,
   * paint stays null.
   */
  public void initView() {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
    visibleTabCount = a.getInt(R.styleable.ViewPagerIndicator_item_count, defaultTabNum);
    if (visibleTabCount < 0) {
      visibleTabCount = defaultTabNum;
    }
    a.recycle();
    paint = new Paint();
    paint.setAntiAlias(true);
    if (whiteStyle) {
      paint.setColor(getResources().getColor(R.color.C4));

    } else {
      paint.setColor(getResources().getColor(R.color.C1));
    }
    paint.setStyle(Paint.Style.FILL);
    paint.setPathEffect(new CornerPathEffect(3));
  }

  /**
   * 设置tab的个数
   */
  public void setTabNum(int tabNum) {
    this.defaultTabNum = tabNum;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    canvas.save();
    // The path spans y from 0 up to -underlineHeight, so moving the origin to getHeight() + 1 puts
    // the bar on the bottom edge, shifted by scroll position plus centring. The bar is drawn
    // before the children, so titles paint over it.
    canvas.translate(scrollOffset + startOffset, getHeight() + 1);

    canvas.drawPath(path, paint);
    canvas.restore();
    super.dispatchDraw(canvas);

  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The width is divided by the count first, then scaled and capped. For example, w = 1080 with
    // 4 tabs gives 270 * 0.6 = 162, under the 281 cap, and startOffset = 135 - 81 = 54, which
    // centres the bar in slot 0.
    underlineWidth = (int) (w / visibleTabCount * 0.6f);
    underlineWidth = Math.min(maxUnderlineWidth, underlineWidth);
    buildUnderlinePath();
    startOffset = getWidth() / visibleTabCount / 2 - underlineWidth / 2;
  }

  public void setVisibleTabCount(int count) {
    this.visibleTabCount = count;
  }

  /**
   * 设置标题
   */
  public void setTabItemTitles(List<String> titles) {
    // A null or empty list keeps the current tabs. Otherwise all children are replaced and click
    // listeners are attached again, since the new views have none.
    if (titles != null && titles.size() > 0) {
      this.removeAllViews();
      this.titles = titles;
      for (String title : this.titles) {
        this.addView(createTitleView(title));
      }
      setItemClickEvent();
    }
  }

  PageChangeListener pageChangeListener;

  public void setOnPageChangeListener(PageChangeListener listener) {
    this.pageChangeListener = listener;
  }

  public interface PageChangeListener {

    void onPageSelected(int position);

    void onPageScrolled(int i, float v, int i1);

    void onPageScrollStateChanged(int i);
  }

  public ViewPager mViewPager;

  /**
   * Replaces the pager's single page listener with one bound to this indicator, then selects pos
   * and highlights that tab.
   */
  public void setViewPager(ViewPager viewPager, int pos) {
    this.mViewPager = viewPager;
    this.mViewPager.setOnPageChangeListener(new JimustockPageChangeListener(this));
    this.mViewPager.setCurrentItem(pos);
    highLightTextView(pos);
  }

  /**
   * Colours only tab pos and leaves the other tabs as they are. An out-of-range pos yields a null
   * child, so nothing is coloured.
   */
  public void highLightTextView(int pos) {
    View childAt = getChildAt(pos);
    if (childAt instanceof TextView) {

      if (whiteStyle) {
        ((TextView) childAt).setTextColor(getResources().getColor(R.color.C4));
      } else {
        ((TextView) childAt).setTextColor(getResources().getColor(R.color.C1));
      }
    }
  }

  protected final void updateTextColors() {
    for (int i = 0; i < getChildCount(); i++) {
      View childAt = getChildAt(i);
      if (childAt instanceof TextView) {
        if (whiteStyle) {
          ((TextView) childAt).setTextColor(getResources().getColor(R.color.C6));
        } else {
          ((TextView) childAt).setTextColor(getResources().getColor(R.color.C3));
        }
      }
    }
  }

  /**
   * 设置点击事件
   */
  public void setItemClickEvent() {
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View view = getChildAt(i);
      view.setOnClickListener(new JimustockIndicatorClickListener(this, i));
    }
  }

  public int getScreenWidth() {
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics outMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(outMetrics);
    return outMetrics.widthPixels;
  }

  /**
   * 创建标题视图
   */
  private TextView createTitleView(String text) {
    TextView tv = new TextView(getContext());
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    // The slot width comes from the screen, not from this view's width. With more titles than
    // visibleTabCount, the row therefore overflows and relies on scroll.
    lp.width = getScreenWidth() / visibleTabCount;
    tv.setGravity(Gravity.CENTER);
    if (whiteStyle) {
      tv.setTextColor(getResources().getColor(R.color.C6));
    } else {
      tv.setTextColor(getResources().getColor(R.color.C3));
    }

    tv.setText(text);
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    tv.setLayoutParams(lp);
    return tv;
  }

  private void buildUnderlinePath() {
    path = new Path();
    // Takes a fifth of the width, divides by √2, then by 3, and caps the result at 5. For example,
    // 162 gives 32, then 22, then 7, capped to 5.
    underlineHeight = (int) ((underlineWidth / 5) / Math.sqrt(2));
    underlineHeight /= 3;
    // 下划线高度最多 5 像素
    if (underlineHeight > 5) {
      underlineHeight = 5;
    }
    path.moveTo(0, 0);
    path.lineTo(underlineWidth, 0);
    path.lineTo(underlineWidth, (-underlineHeight));
    path.lineTo(0, (-underlineHeight));
    path.close();
  }

  public void scroll(int position, float offset) {
    // The bar follows the fractional page. For example, a 1080 width with 4 tabs, position 1 and
    // offset 0.5 gives 270 * 1.5 = 405.
    scrollOffset = getWidth() / visibleTabCount * (position + offset);
    int screenWidth = getScreenWidth() / visibleTabCount;
    // The row scrolls only while moving forward, from the second-to-last visible slot onward, when
    // tabs overflow, and before the last two tabs. For example, with 4 visible, 6 tabs and a 270
    // slot, position 2 at offset 0.5 scrolls to 135.
    if (offset > 0 && position >= (visibleTabCount - 2) && getChildCount() > visibleTabCount) {
      if (position < (getChildCount() - 2)) {
        if (visibleTabCount != 1)

        {
          this.scrollTo(
              (position - (visibleTabCount - 2)) * screenWidth + (int) (screenWidth * offset), 0);
        } else // 为1时的特殊处理
        {
          // With one visible tab, visibleTabCount - 2 is -1, so the general formula would scroll
          // one slot too far.
          this.scrollTo(position * screenWidth + (int) (screenWidth * offset), 0);
        }
      }
    }
    invalidate();
  }

  @Override
  protected void onFinishInflate() {
    Log.e("TAG", "onFinishInflate");
    super.onFinishInflate();
    int cCount = getChildCount();
    // Tabs declared in XML get a fixed slot width and zero weight, so weights cannot stretch them.
    // This uses visibleTabCount as it stands when inflation finishes.
    if (cCount == 0) {
      return;
    }
    for (int i = 0; i < cCount; i++) {
      View view = getChildAt(i);
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();

      lp.weight = 0;
      lp.width = getScreenWidth() / visibleTabCount;
      view.setLayoutParams(lp);
    }
    setItemClickEvent();
  }

}
